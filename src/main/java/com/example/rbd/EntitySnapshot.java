/*
 * Saves the serialised form of every non-class_3222 entity in a list of worlds, then later
 * replaces those worlds' entities with recreations from that data. saveAll overwrites any earlier
 * save, and restoreAll can run again from the same data.
 */
package com.example.rbd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class EntitySnapshot {

    private final Map<class_3218, List<class_2487>> entityDataPerDimension = new HashMap<>();

    public void saveAll(List<class_3218> worlds) {
        entityDataPerDimension.clear();

        for (class_3218 world : worlds) {
            List<class_2487> entityData = new ArrayList<>();

            for (class_1297 entity : world.method_27909()) {
                if (entity instanceof class_3222) continue;
                class_2487 nbt = new class_2487();
                // Entities for which method_5786 returns false are absent from the save, so on
                // restore they are removed but not recreated.
                if (entity.method_5786(nbt)) {
                    entityData.add(nbt);
                }
            }

            entityDataPerDimension.put(world, entityData);
        }
    }

    public void restoreAll() {
        for (Map.Entry<class_3218, List<class_2487>> entry : entityDataPerDimension.entrySet()) {
            class_3218 world = entry.getKey();
            List<class_2487> entityData = entry.getValue();

            // Collected first and removed afterwards, so the world's entity list is not altered
            // while it is being iterated.
            List<class_1297> toRemove = new ArrayList<>();
            for (class_1297 entity : world.method_27909()) {
                if (!(entity instanceof class_3222)) {
                    toRemove.add(entity);
                }
            }

            for (class_1297 entity : toRemove) {
                entity.method_5650(class_1297.class_5529.field_26999);
            }

            for (class_2487 nbt : entityData) {
                // These keys are removed from the stored compounds themselves, so after the first
                // restore the saved data no longer holds them and recreated entities are never
                // built from saved identifiers.
                nbt.method_10551("UUID");
                nbt.method_10551("UUIDMost");
                nbt.method_10551("UUIDLeast");

                class_1297 entity = class_1299.method_17842(nbt, world, e -> {
                    world.method_8649(e);
                    return e;
                });

                if (entity == null) {
                    System.out.println("[RbD] Échec de recréation d'une entité dans la dimension " + world.method_27983().method_29177());
                }
            }
        }
    }
}
