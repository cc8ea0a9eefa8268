// Stand-in for Minecraft's ServerLightingProvider: the stand-in world has no light to update.
package net.minecraft;

public class class_3227 {
    public void method_15513(class_2338 pos) {
    }
}
