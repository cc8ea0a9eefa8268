// Stand-in for Minecraft's MinecraftClient: the one client, its world once the player has joined, and its tasks.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public volatile class_638 field_1687;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        task.run();
    }
}
