// Stand-in for Minecraft's WorldProperties: whether it rains and thunders.
package net.minecraft;

public interface class_5217 {
    boolean method_156();

    boolean method_203();
}
