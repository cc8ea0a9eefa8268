/*
 * Server entry point that builds one CheckpointManager and its AutoCheckpointManager. It wires
 * them to the checkpoint command, to death cancellation and to a per-tick auto-checkpoint check.
 * It also registers the sound that restoreCheckpoint plays.
 */
package com.example.rbd;

import com.example.rbd.commands.CheckpointCommand;
import com.example.rbd.events.BlockChangeListener;
import com.example.rbd.events.PlayerEvents;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class RBD implements ModInitializer {

    public static final class_2960 CHECKPOINT_RESPAWN_ID = new class_2960("rbd", "checkpoint_respawn");
    public static final class_3414 CHECKPOINT_RESPAWN_SOUND = class_3414.method_47908(CHECKPOINT_RESPAWN_ID);

    /**
     * Constructing it sets CheckpointManager.INSTANCE, so getInstance is non-null once this class
     * exists.
     */
    private final CheckpointManager checkpointManager = new CheckpointManager();
    private final AutoCheckpointManager autoCheckpointManager = new AutoCheckpointManager(checkpointManager);

    @Override
    public void onInitialize() {
        PlayerEvents.register();
        BlockChangeListener.register();
        class_2378.method_10230(class_7923.field_41172, CHECKPOINT_RESPAWN_ID, CHECKPOINT_RESPAWN_SOUND);
        // A new CheckpointCommand is built each time the callback fires, but each one shares the
        // two managers above.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
                new CheckpointCommand(checkpointManager, autoCheckpointManager).register(dispatcher)
        );
        PlayerDeathHandler.register(checkpointManager);
        // Runs at the end of every server tick, and the auto manager decides from wall-clock time
        // whether a checkpoint is due.
        ServerTickEvents.END_SERVER_TICK.register(server -> autoCheckpointManager.tick(server));
    }
}
