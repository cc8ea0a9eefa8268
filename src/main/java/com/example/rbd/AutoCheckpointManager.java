package com.example.rbd;

import java.util.List;

import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Gère la création automatique de checkpoints toutes les X minutes.
 */
public class AutoCheckpointManager {
    private final CheckpointManager checkpointManager;
    private int intervalMinutes = 20; // Par défaut : 20 minutes
    /**
     * Starting at 0 makes the first tick after startup create checkpoints at once, since now minus
     * 0 exceeds any interval.
     */
    private long lastCheckpointTime = 0;

    public AutoCheckpointManager(CheckpointManager checkpointManager) {
        this.checkpointManager = checkpointManager;
    }

    /**
     * Appelé à chaque tick du serveur.
     */
    public void tick(MinecraftServer server) {
        long now = System.currentTimeMillis();
        // The long cast keeps minutes times 60000 from overflowing. For example, 20 gives
        // 1,200,000 ms, and int math would overflow above 35,791 minutes.
        if (now - lastCheckpointTime >= (long) intervalMinutes * 60 * 1000) {
            // Générer un checkpoint pour tous les joueurs connectés
            List<class_3222> players = server.method_3760().method_14571();
            for (class_3222 player : players) {
                checkpointManager.newCheckpoint(player);
            }
            // The timestamp resets even when no players are online, so an empty server still waits
            // a full interval.
            lastCheckpointTime = now;
            System.out.println("[RbD] Checkpoints automatiques créés pour tous les joueurs.");
        }
    }

    /**
     * Modifie l'intervalle d'auto-checkpoint (en minutes).
     */
    public void setIntervalMinutes(int minutes) {
        // Zero or less is rejected, because with zero the check above would pass on every tick.
        if (minutes <= 0) throw new IllegalArgumentException("L'intervalle doit être strictement positif.");
        this.intervalMinutes = minutes;
    }

    /**
     * Retourne l'intervalle actuel (en minutes).
     */
    public int getIntervalMinutes() {
        return intervalMinutes;
    }
}
