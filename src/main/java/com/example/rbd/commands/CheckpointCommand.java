/*
 * Registers six Brigadier commands that drive two injected managers. /cp and /restore create and
 * roll back a checkpoint for the calling player through the CheckpointManager instance. /setchance
 * and /getchance write and read the static advancement chance on CheckpointManager, and
 * /setinterval and /getinterval do the same for the AutoCheckpointManager interval. register must
 * be called with a dispatcher before any of these commands exist. Every executor returns 1 except
 * a failed /restore, which returns 0.
 */
package com.example.rbd.commands;

import com.example.rbd.AutoCheckpointManager;
import com.example.rbd.CheckpointManager;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.class_2164;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class CheckpointCommand {

    /**
     * Used only by /cp and /restore; the chance commands go through static methods on
     * CheckpointManager, so that value does not depend on which instance is held here.
     */
    private final CheckpointManager checkpointManager;
    private final AutoCheckpointManager autoCheckpointManager;

    public CheckpointCommand(CheckpointManager checkpointManager, AutoCheckpointManager autoCheckpointManager) {
        this.checkpointManager = checkpointManager;
        this.autoCheckpointManager = autoCheckpointManager;
    }

    /**
     * Each call adds all six literals to the given dispatcher.
     */
    public void register(CommandDispatcher<class_2168> dispatcher) {
        // /cp
        dispatcher.register(
                class_2170.method_9247("cp")
                        .requires(source -> source.method_9228() instanceof class_3222)
                        .executes(context -> {
                            class_3222 player = context.getSource().method_44023();
                            // Second guard behind the requires filter: if method_44023 still
                            // yields null, the command fails with a class_2164 carrying the
                            // player-only message instead of passing null to newCheckpoint.
                            if (player == null) throw new class_2164(class_2561.method_43470("Commande réservée aux joueurs."));
                            checkpointManager.newCheckpoint(player);
                            context.getSource().method_9226(() -> class_2561.method_43470("Checkpoint créé !"), false);
                            return 1;
                        })
        );

        // /restore
        dispatcher.register(
                class_2170.method_9247("restore")
                        .requires(source -> source.method_9228() instanceof class_3222)
                        .executes(context -> {
                            class_3222 player = context.getSource().method_44023();
                            if (player == null) throw new class_2164(class_2561.method_43470("Commande réservée aux joueurs."));
                            boolean success = checkpointManager.restoreCheckpoint(player);
                            String message = success ? "Checkpoint restauré !" : "Aucun checkpoint à restaurer.";
                            context.getSource().method_9226(() -> class_2561.method_43470(message), false);
                            // The result count follows success, so a restore with nothing saved
                            // reports 0 to Brigadier while still sending the "no checkpoint"
                            // message.
                            return success ? 1 : 0;
                        })
        );

        // /setchance <0-100>
        dispatcher.register(
                class_2170.method_9247("setchance")
                        .then(class_2170.method_9244("value", DoubleArgumentType.doubleArg(0, 100))
                                .executes(context -> {
                                    double value = DoubleArgumentType.getDouble(context, "value");
                                    CheckpointManager.setAdvancementChance(value);
                                    // The value is an effectively final local, which lets the
                                    // message supplier lambda capture it.
                                    context.getSource().method_9226(() -> class_2561.method_43470("Chance définie à " + value + "% pour les advancements."), false);
                                    return 1;
                                })
                        )
        );

        // /getchance
        dispatcher.register(
                class_2170.method_9247("getchance")
                        .executes(context -> {
                            double value = CheckpointManager.getAdvancementChance();
                            context.getSource().method_9226(() -> class_2561.method_43470("Chance actuelle de checkpoint via advancement : " + value + "%"), false);
                            return 1;
                        })
        );

        // /setinterval <minutes>
        dispatcher.register(
                class_2170.method_9247("setinterval")
                        .then(class_2170.method_9244("minutes", IntegerArgumentType.integer(1))
                                .executes(context -> {
                                    int minutes = IntegerArgumentType.getInteger(context, "minutes");
                                    autoCheckpointManager.setIntervalMinutes(minutes);
                                    context.getSource().method_9226(() -> class_2561.method_43470("Intervalle de checkpoint automatique défini à " + minutes + " minute(s)."), false);
                                    return 1;
                                })
                        )
        );

        // /getinterval
        dispatcher.register(
                class_2170.method_9247("getinterval")
                        .executes(context -> {
                            int current = autoCheckpointManager.getIntervalMinutes();
                            context.getSource().method_9226(() -> class_2561.method_43470("Intervalle actuel de checkpoint automatique : " + current + " minute(s)."), false);
                            return 1;
                        })
        );
    }
}
