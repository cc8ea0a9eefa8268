// Stand-in for Minecraft's ServerWorldProperties: the weather flags and how long rain and thunder last.
package net.minecraft;

public class class_5268 implements class_5217 {
    boolean raining, thundering;
    int rainTime, thunderTime;

    public boolean method_156() { return raining; }
    public boolean method_203() { return thundering; }
    public int method_190() { return rainTime; }
    public int method_145() { return thunderTime; }
}
