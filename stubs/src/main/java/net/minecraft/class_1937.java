// Stand-in for Minecraft's World: blocks by position (stone below y 64, air from 64 up, unless set), the time of
// day, weather properties and the rain and thunder gradients, whose fields, as at run time, have no readable names.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public abstract class class_1937 {
    public static final class_5321<class_1937> field_25179 = new class_5321<>(new class_2960("minecraft", "overworld"));
    public static final class_5321<class_1937> field_25180 = new class_5321<>(new class_2960("minecraft", "the_nether"));
    public static final class_5321<class_1937> field_25181 = new class_5321<>(new class_2960("minecraft", "the_end"));
    public static final class_2680 STONE = new class_2680("minecraft:stone");
    public static final class_2680 AIR = new class_2680("minecraft:air");

    private final class_5321<class_1937> key;
    protected final class_5268 properties = new class_5268();
    /** Only the blocks that differ from the flat world. */
    protected final Map<class_2338, class_2680> blocks = new HashMap<>();
    protected long timeOfDay;
    protected float rain, rainPrev, thunder, thunderPrev;

    protected class_1937(class_5321<class_1937> key) {
        this.key = key;
    }

    public boolean method_8608() { return this instanceof class_638; }
    public class_5321<class_1937> method_27983() { return key; }
    public class_5217 method_8401() { return properties; }
    public long method_8532() { return timeOfDay; }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, pos.y() < 64 ? STONE : AIR);
    }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        blocks.remove(pos);
        if (!state.equals(method_8320(pos))) blocks.put(pos.method_10062(), state);
        return true;
    }

    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
    }

    public void method_8519(float gradient) {
        rain = rainPrev = gradient;
    }

    public void method_8496(float gradient) {
        thunder = thunderPrev = gradient;
    }

    /** The rain gradient between the previous tick's and this tick's value. */
    public float method_8430(float delta) {
        return rainPrev + (rain - rainPrev) * delta;
    }

    public float method_8478(float delta) {
        return thunderPrev + (thunder - thunderPrev) * delta;
    }
}
