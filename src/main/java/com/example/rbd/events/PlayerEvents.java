/*
 * On every player join, takes a fresh checkpoint through the CheckpointManager singleton and logs
 * it to standard output; when getInstance returns null the join goes on without a checkpoint.
 */
package com.example.rbd.events;

import com.example.rbd.CheckpointManager;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_3222;

public class PlayerEvents {
    public static void register() {
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.method_32311();

            CheckpointManager manager = CheckpointManager.getInstance();
            if (manager != null) {
                manager.newCheckpoint(player);
                System.out.println("[RbD] Checkpoint automatique créé à la connexion pour " + player.method_5477().getString());
            }
        });
    }
}
