// Stand-in for Minecraft's EntityType: a few summonable types by id, and loading an entity from NBT.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public final class class_1299 {
    private static final Map<String, class_1299> SUMMONABLE = new HashMap<>();
    public static final class_1299 field_6097 = new class_1299("minecraft:player");

    static {
        for (String name : new String[] {"pig", "cow", "sheep", "zombie", "creeper"}) {
            SUMMONABLE.put("minecraft:" + name, new class_1299("minecraft:" + name));
        }
    }

    private final String id;

    private class_1299(String id) {
        this.id = id;
    }

    /** The summonable type with this id, "minecraft:" being implied; null when there is none. */
    public static class_1299 byId(String id) {
        return SUMMONABLE.get(id.contains(":") ? id : "minecraft:" + id);
    }

    public class_1297 create(class_3218 world) {
        return new class_1309(this, world);
    }

    /** Creates an entity of the type that the NBT names, reads the NBT into it and hands it on; null for an unknown type. */
    public static class_1297 method_17842(class_2487 nbt, class_1937 world, Function<class_1297, class_1297> after) {
        class_1299 type = byId(String.valueOf(nbt.get("id")));
        if (type == null) return null;
        class_1297 entity = type.create((class_3218) world);
        entity.method_5651(nbt);
        return after.apply(entity);
    }

    @Override
    public String toString() {
        return id;
    }
}
