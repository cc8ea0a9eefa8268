// Stand-in for Minecraft's ClientWorld: the client's time of day and gradients, set by the mod's packets.
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638(class_5321<class_1937> key) {
        super(key);
    }

    public void method_8435(long time) {
        timeOfDay = time;
    }
}
