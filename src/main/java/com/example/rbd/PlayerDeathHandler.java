/*
 * Cancels a class_3222's death when the CheckpointManager holds a snapshot for it and restores the
 * checkpoint instead; every other death proceeds.
 */
package com.example.rbd;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_3222;

public class PlayerDeathHandler {

    private static CheckpointManager checkpointManager;

    public static void register(CheckpointManager manager) {
        checkpointManager = manager;

        ServerLivingEntityEvents.ALLOW_DEATH.register((entity, source, damage) -> {
            if (entity instanceof class_3222 player) {
                if (checkpointManager.getCheckpoint(player) != null) {
                    System.out.println("[RBD] Mort annulée pour " + player.method_5477().getString());
                    // The death is cancelled whatever restoreCheckpoint returns.
                    checkpointManager.restoreCheckpoint(player);
                    return false; // Annule la mort
                }
            }
            return true; // Autorise la mort si pas de checkpoint
        });
    }
}
