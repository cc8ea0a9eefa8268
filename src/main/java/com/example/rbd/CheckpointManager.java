/*
 * Takes and restores checkpoints. newCheckpoint moves an entity ticket to the player's chunk,
 * resets the block change record and captures the player, the world's time and weather, and the
 * non-player entities of the three standard dimensions. restoreCheckpoint applies time, weather,
 * blocks and entities, plays a sound, then reapplies the player's own snapshot. Time, weather,
 * entity and block state are shared by all players, so one player's checkpoint replaces what
 * another player's restore brings back. Player snapshots and positions are kept per UUID.
 */
package com.example.rbd;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3230;
import net.minecraft.class_3419;
import net.minecraft.class_5268;
import net.minecraft.server.MinecraftServer;

public class CheckpointManager {
    /**
     * Set by every constructor call, so getInstance returns the most recently built manager, or
     * null before any exists.
     */
    private static CheckpointManager INSTANCE;

    public CheckpointManager() {
        INSTANCE = this;
    }

    public static CheckpointManager getInstance() {
        return INSTANCE;
    }

    private static double advancementChance = 25.0; // Par défaut 25%

    public static void setAdvancementChance(double chance) {
        advancementChance = chance;
    }

    public static double getAdvancementChance() {
        return advancementChance;
    }
    private static TimeSnapshot timeSnapshot = null;
    private static WeatherSnapshot weatherSnapshot = null;
    private final EntitySnapshot entitySnapshot = new EntitySnapshot();
    private final Map<UUID, PlayerSnapshot> checkpoints = new HashMap<>();
    private final Map<UUID, class_2338> checkpointPositions = new HashMap<>();
    /**
     * Kept with its world so the ticket is passed back to the world it was issued in, even after a
     * dimension change; both stay null until the first checkpoint.
     */
    private static class_1923 lastCheckpointChunk = null;
    private static class_3218 lastCheckpointWorld = null;

    public static final class_3230<class_1923> RBD_ENTITY_TICKET =
            class_3230.method_14291("rbd_entity_ticket", Comparator.comparingInt(class_1923::hashCode));

    public void newCheckpoint(class_3222 player) {
        class_3218 serverWorld = (class_3218) player.method_37908();
        class_2338 playerPos = player.method_24515();
        class_1923 newChunkPos = new class_1923(playerPos);

        if (lastCheckpointChunk != null && lastCheckpointWorld != null) {
            lastCheckpointWorld.method_14178().method_17300(
                    RBD_ENTITY_TICKET,
                    lastCheckpointChunk,
                    2,
                    lastCheckpointChunk
            );
        }

        serverWorld.method_14178().method_17297(
                RBD_ENTITY_TICKET,
                newChunkPos,
                2,
                newChunkPos
        );

        lastCheckpointChunk = newChunkPos;
        lastCheckpointWorld = serverWorld;

        class_5268 serverWorldProperties = (class_5268) serverWorld.method_8401();

        PlayerSnapshot snapshot = new PlayerSnapshot(player);

        // From here the block record starts at this checkpoint, so later restores roll back only
        // changes made after it.
        BlockChangeTracker.clear();

        MinecraftServer server = player.method_5682();

        // This return comes after the ticket has moved and the block record was cleared, so those
        // changes stay while no snapshot is stored.
        if (server == null) {
            System.out.println("[RbD] Serveur non disponible, impossible de sauvegarder les entités.");
            return;
        }

        List<class_3218> worlds = new ArrayList<>();
        // Any dimension the server returns as null is left out of the entity snapshot.
        class_3218 overworld = server.method_3847(class_3218.field_25179);
        class_3218 nether = server.method_3847(class_3218.field_25180);
        class_3218 end = server.method_3847(class_3218.field_25181);

        if (overworld != null) worlds.add(overworld);
        if (nether != null) worlds.add(nether);
        if (end != null) worlds.add(end);

        timeSnapshot = new TimeSnapshot(serverWorld);
        weatherSnapshot = new WeatherSnapshot(serverWorldProperties);
        entitySnapshot.saveAll(worlds);

        // Stored last, so getCheckpoint, which PlayerDeathHandler checks, sees a checkpoint only
        // after the whole capture above ran.
        checkpoints.put(player.method_5667(), snapshot);
        checkpointPositions.put(player.method_5667(), playerPos);

        System.out.println("[RbD] Checkpoint créé pour " + player.method_5477().getString());
    }

    public boolean restoreCheckpoint(class_3222 player) {
        class_3218 serverWorld = (class_3218) player.method_37908();
        PlayerSnapshot snapshot = checkpoints.get(player.method_5667());

        MinecraftServer server = player.method_5682();
        if (server == null) {
            System.out.println("[RbD] Serveur non disponible, impossible de restaurer.");
            return false;
        }

        // Time and weather go to the world the player is in now, which can differ from the world
        // they were captured from.
        if (timeSnapshot != null) {
            timeSnapshot.restore(serverWorld);
        }
        if (weatherSnapshot != null) {
            weatherSnapshot.restore(serverWorld);
        } else {
            System.out.println("vide");
        }

        // Blocks and entities are restored even when this player has no snapshot; the return value
        // reports only the player part.
        BlockChangeTracker.restoreAll();
        entitySnapshot.restoreAll();

        player.method_17356(RBD.CHECKPOINT_RESPAWN_SOUND, class_3419.field_15248, 1.0f, 1.0f);

        if (snapshot != null) {
            snapshot.restoreToPlayer(player);
            System.out.println("[RbD] Restauration du joueur effectuée pour " + player.method_5477().getString());
            return true;
        }

        System.out.println("[RbD] Snapshot joueur vide pour " + player.method_5477().getString());
        return false;
    }

    public PlayerSnapshot getCheckpoint(class_3222 player) {
        return checkpoints.get(player.method_5667());
    }

    public class_2338 getCheckpointPosition(class_3222 player) {
        // Falls back to the player's current position when no checkpoint exists.
        return checkpointPositions.getOrDefault(player.method_5667(), player.method_24515());
    }
}
