/*
 * Feeds block positions touched by players into BlockChangeTracker through a block-break event and
 * a use-block callback. register must be called once so that both hooks are installed. Neither
 * hook cancels or alters the player's action.
 */
package com.example.rbd.events;

import com.example.rbd.BlockChangeTracker;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class BlockChangeListener {

    public static void register() {
        // Quand un joueur casse un bloc
        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, blockEntity) -> {
            // method_8608 being false, together with the two instanceof checks, limits recording
            // to class_3222 players in a class_3218 world; the pattern variable gives
            // recordBlockChange the world type it takes.
            if (!world.method_8608() && player instanceof class_3222 && world instanceof class_3218 serverWorld) {
                BlockChangeTracker.recordBlockChange(serverWorld, pos);
            }
            // Returning true lets the break go ahead; the position is recorded before the break is
            // allowed to continue.
            return true;
        });

        // Quand un joueur place un bloc
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            if (!world.method_8608() && player instanceof class_3222 && world instanceof class_3218 serverWorld) {
                class_2338 pos = hitResult.method_17777().method_10093(hitResult.method_17780()); // Position après le placement
                // Both the clicked position and its neighbour are recorded, since this hook does
                // not know which of the two the placement will end up changing.
                BlockChangeTracker.recordBlockChange(serverWorld, hitResult.method_17777()); // Bloc cliqué, remplacé sur place s'il est remplaçable (herbe haute)
                BlockChangeTracker.recordBlockChange(serverWorld, pos);
            }
            return class_1269.field_5811;
        });
    }
}
