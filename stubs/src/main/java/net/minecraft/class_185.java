// Stand-in for Minecraft's AdvancementDisplay: whether it shows a toast and is announced in chat.
package net.minecraft;

public record class_185(boolean method_823, boolean method_808) {
}
