// Stand-in for Minecraft's Advancement: an id and an optional display.
package net.minecraft;

public record class_161(class_2960 method_688, class_185 method_686) {
}
