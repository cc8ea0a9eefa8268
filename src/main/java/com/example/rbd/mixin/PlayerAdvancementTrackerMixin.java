/*
 * A mixin that runs at the return of grantCriterion on class_2985 and may create a checkpoint for
 * the tracker's player. It acts only when the grant returned true and the advancement has a
 * display for which both method_823 and method_808 return true. It skips ids whose path starts
 * with "recipes/" and then rolls a percentage against CheckpointManager's chance.
 */
package com.example.rbd.mixin;

import com.example.rbd.CheckpointManager;

import java.util.Random;

import net.minecraft.class_161;
import net.minecraft.class_185;
import net.minecraft.class_2985;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2985.class)
public abstract class PlayerAdvancementTrackerMixin {

    /**
     * Shadowed final field of the target class, giving this hook the player whose advancements are
     * being tracked.
     */
    @Shadow @Final private class_3222 field_13391;

    /**
     * A single static generator shared by every tracker instance.
     */
    private static final Random RANDOM = new Random();

    @Inject(method = "grantCriterion", at = @At("RETURN"))
    private void onGrantCriterion(class_161 advancement, String criterionName, CallbackInfoReturnable<Boolean> cir) {
        class_185 display = advancement.method_686();

        if (cir.getReturnValueZ()) {
            if (display == null || !display.method_823() || !display.method_808()) {
                return;
            }

            // Ignore les advancements de type recette (auto-unlock)
            if (advancement.method_688().method_12832().startsWith("recipes/")) {
                return;
            }

            // nextDouble is in [0, 1), so roll is in [0, 100); with a chance of 25 only rolls
            // below 25 trigger, about one grant in four, while a chance of 0 never triggers and
            // 100 always does.
            double roll = RANDOM.nextDouble() * 100.0;

            if (roll < CheckpointManager.getAdvancementChance()) {
                CheckpointManager.getInstance().newCheckpoint(this.field_13391);
                System.out.println("[RbD] Checkpoint via advancement visible pour "
                        + this.field_13391.method_5477().getString()
                        + "  " + advancement.method_688());
            }
        }
    }
}
