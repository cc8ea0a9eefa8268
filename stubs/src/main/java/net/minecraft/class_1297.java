// Stand-in for Minecraft's Entity: a type, a server world, a position, a rotation and a UUID, written to and read from NBT.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_1297 {
    /** Stand-in for Entity.RemovalReason. */
    public enum class_5529 { field_26999 }

    private final class_1299 type;
    protected class_3218 world;
    protected double x, y, z;
    protected float yaw, pitch;
    private UUID uuid = UUID.randomUUID();
    private boolean removed;
    public boolean field_6037;

    public class_1297(class_1299 type, class_3218 world) {
        this.type = type;
        this.world = world;
    }

    /**
     * Writes only position, rotation and UUID, where Minecraft's Entity saves much more.
     */
    public class_2487 method_5647(class_2487 nbt) {
        nbt.put("Pos", new double[] {x, y, z});
        nbt.put("Rotation", new float[] {yaw, pitch});
        nbt.put("UUID", uuid);
        return nbt;
    }

    public void method_5651(class_2487 nbt) {
        double[] pos = (double[]) nbt.get("Pos");
        float[] rotation = (float[]) nbt.get("Rotation");
        setPosition(pos[0], pos[1], pos[2]);
        yaw = rotation[0];
        pitch = rotation[1];
        if (nbt.containsKey("UUID")) uuid = (UUID) nbt.get("UUID");
    }

    /** Writes the type id and the entity; false for a removed entity, which is not saved. */
    public boolean method_5786(class_2487 nbt) {
        if (removed) return false;
        nbt.method_10582("id", type.toString());
        method_5647(nbt);
        return true;
    }

    /**
     * The reason is ignored, unlike Minecraft's Entity, which keeps it as the removal reason.
     */
    public void method_5650(class_5529 reason) {
        removed = true;
        world.entities.remove(this);
    }

    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_1299 method_5864() { return type; }
    public UUID method_5667() { return uuid; }
    /**
     * Gives the type id, where Minecraft gives a custom or translated name.
     */
    public class_2561 method_5477() { return class_2561.method_43470(type.toString()); }
    public MinecraftServer method_5682() { return world.method_8503(); }
    public class_1937 method_37908() { return world; }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }

    @Override
    public String toString() {
        return method_5477().getString() + " at " + x + " " + y + " " + z;
    }
}
