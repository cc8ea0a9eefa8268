/*
 * Captures method_8532 of a world once. On restore it passes that value to method_29199 and sends
 * it to each player in that world through TimeSyncSender.
 */
package com.example.rbd;

import com.example.rbd.network.TimeSyncSender;

import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class TimeSnapshot {
    private final long timeOfDay;

    public TimeSnapshot(class_3218 world) {
        this.timeOfDay = world.method_8532();
    }

    public void restore(class_3218 world) {
        world.method_29199(timeOfDay);

        for (class_3222 player : world.method_18456()) {
            TimeSyncSender.sendInstantTime(player, timeOfDay);
        }
    }
}
