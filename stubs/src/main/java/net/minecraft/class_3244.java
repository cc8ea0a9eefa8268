// Stand-in for Minecraft's ServerPlayNetworkHandler: the client shares the server's player object here, so a
// packet sent to it has nothing left to update.
package net.minecraft;

public record class_3244(class_3222 method_32311) {
    public void method_14364(Object packet) {
    }
}
