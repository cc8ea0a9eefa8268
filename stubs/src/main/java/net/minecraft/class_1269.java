// Stand-in for Minecraft's ActionResult: PASS lets the game go on.
package net.minecraft;

public enum class_1269 { field_5811 }
