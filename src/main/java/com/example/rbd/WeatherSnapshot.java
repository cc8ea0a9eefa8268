/*
 * Captures two flags and two counters from world properties and reapplies them through
 * method_27910, between WeatherSyncSender.startRestore and scheduleEndRestore.
 */
package com.example.rbd;

import com.example.rbd.network.WeatherSyncSender;

import net.minecraft.class_3218;
import net.minecraft.class_5268;

public class WeatherSnapshot {
    private final boolean raining;
    private final boolean thundering;
    private final int rainTime;
    private final int thunderTime;

    public WeatherSnapshot(class_5268 properties) {
        this.raining = properties.method_156();
        this.thundering = properties.method_203();
        this.rainTime = properties.method_190();
        this.thunderTime = properties.method_145();
    }

    public void restore(class_3218 world) {
        // With raining=true and rainTime 6000 this passes (0, 6000, true, thundering); with
        // raining=false it passes (20000, 0, false, thundering). thunderTime is only logged.
        int clearDuration = raining ? 0 : 20000; // 0 si pluie, 20000 sinon (clair)
        int rainDuration = raining ? rainTime : 0; // Durée de pluie restaurée
        WeatherSyncSender.startRestore();

        world.method_27910(clearDuration, rainDuration, raining, thundering); // Forcer la météo

        System.out.println("[RbD] Météo restaurée : pluie=" + raining + ", orage=" + thundering +
                ", temps pluie restant=" + rainTime + ", temps orage restant=" + thunderTime);

        WeatherSyncSender.scheduleEndRestore(world);
    }
}
