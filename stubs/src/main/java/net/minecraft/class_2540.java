// Stand-in for Minecraft's PacketByteBuf: the reads and writes the mod uses, on a Netty buffer.
package net.minecraft;

import io.netty.buffer.ByteBuf;

public class class_2540 {
    private final ByteBuf parent;

    public class_2540(ByteBuf parent) {
        this.parent = parent;
    }

    public void writeLong(long value) { parent.writeLong(value); }
    public void writeInt(int value) { parent.writeInt(value); }
    public void writeBoolean(boolean value) { parent.writeBoolean(value); }
    public long readLong() { return parent.readLong(); }
    public int readInt() { return parent.readInt(); }
    public boolean readBoolean() { return parent.readBoolean(); }
}
