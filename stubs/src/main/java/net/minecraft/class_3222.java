// Stand-in for Minecraft's ServerPlayerEntity: a named player with a network handler, an advancement tracker,
// its dimension in NBT, teleport and sounds.
package net.minecraft;

public class class_3222 extends class_1657 {
    private final String name;
    public final class_3244 field_13987 = new class_3244(this);
    private final class_2985 advancementTracker = new class_2985(this);

    public class_3222(class_3218 world, String name) {
        super(class_1299.field_6097, world);
        this.name = name;
    }

    @Override
    public class_2487 method_5647(class_2487 nbt) {
        nbt.method_10582("Dimension", world.method_27983().method_29177().toString());
        return super.method_5647(nbt);
    }

    @Override
    public class_2561 method_5477() { return class_2561.method_43470(name); }
    public class_3218 method_51469() { return world; }
    public class_2985 method_14236() { return advancementTracker; }

    public void method_14251(class_3218 target, double x, double y, double z, float yaw, float pitch) {
        world.entities.remove(this);
        world = target;
        target.method_8649(this);
        setPosition(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    /** Plays a sound to the player; the client knows only sounds that are registered. */
    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) {
        boolean known = class_7923.field_41172.get(sound.id()) == sound;
        System.out.println((known ? "Sound played: " : "Unknown sound: ") + sound.id());
    }

    @Override
    public String toString() {
        return super.toString() + ", in " + world.method_27983().method_29177();
    }
}
