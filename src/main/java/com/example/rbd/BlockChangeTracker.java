/*
 * Keeps, per world, the block state each position had when a change there was first recorded, and
 * later writes those states back. recordBlockChange fills one shared static map. restoreAll
 * replays it and then empties it, while clear discards it without restoring.
 */
package com.example.rbd;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

public class BlockChangeTracker {
    private static final Map<class_3218, Map<class_2338, class_2680>> changedBlocksByWorld = new HashMap<>();

    /**
     * putIfAbsent keeps the earliest state, so a position changed several times goes back to what
     * it was before the first change.
     */
    public static void recordBlockChange(class_3218 world, class_2338 pos) {
        changedBlocksByWorld
                .computeIfAbsent(world, k -> new HashMap<>())
                .putIfAbsent(pos.method_10062(), world.method_8320(pos));
    }

    public static void restoreAll() {
        // Clone snapshot
        Map<class_3218, Map<class_2338, class_2680>> snapshot = new HashMap<>();
        for (Map.Entry<class_3218, Map<class_2338, class_2680>> entry : changedBlocksByWorld.entrySet()) {
            snapshot.put(entry.getKey(), new HashMap<>(entry.getValue()));
        }

        for (Map.Entry<class_3218, Map<class_2338, class_2680>> entry : snapshot.entrySet()) {
            class_3218 world = entry.getKey();
            Map<class_2338, class_2680> changedBlocks = entry.getValue();
            for (Map.Entry<class_2338, class_2680> blockEntry : changedBlocks.entrySet()) {
                class_2338 pos = blockEntry.getKey();
                class_2680 savedState = blockEntry.getValue();
                class_2680 currentState = world.method_8320(pos);
                // Positions already matching the saved state skip both the update and the lighting
                // loop.
                if (!currentState.equals(savedState)) {
                    // Restaurer le bloc
                    world.method_8652(pos, savedState, 19);
                    // Notifier les clients du changement
                    world.method_8413(pos, currentState, savedState, 3);
                    // Recalculer l'éclairage autour du bloc
                    for (int dx = -2; dx <= 2; dx++) {
                        for (int dy = -2; dy <= 2; dy++) {
                            for (int dz = -2; dz <= 2; dz++) {
                                class_2338 checkPos = pos.method_10069(dx, dy, dz);
                                world.method_14178().method_17293().method_15513(checkPos);
                            }
                        }
                    }
                }
            }
        }
        clear();
    }

    public static void clear() {
        changedBlocksByWorld.clear();
    }
}
