/*
 * A mixin injected at the tail of tickWeather on class_3218. While WeatherSyncSender reports a
 * restore, it sets method_8519 and method_8496 directly to 1 or 0 based on the flags from
 * method_8401. The values the tick has just computed are overwritten each tick.
 */
package com.example.rbd.mixin;

import com.example.rbd.network.WeatherSyncSender;

import net.minecraft.class_1937;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3218.class)
public class ServerWorldMixin {

    @Inject(method = "tickWeather", at = @At("TAIL"))
    private void accelerateWeatherFade(CallbackInfo ci) {
        class_1937 world = (class_1937)(Object)this;

        // Outside a restore the hook returns at once, and the tick's own values stand.
        if (!WeatherSyncSender.isRestoring()) return;

        float targetRain = world.method_8401().method_156() ? 1.0f : 0.0f;
        float targetThunder = world.method_8401().method_203() ? 1.0f : 0.0f;

        world.method_8519(targetRain);
        world.method_8496(targetThunder);
    }
}
