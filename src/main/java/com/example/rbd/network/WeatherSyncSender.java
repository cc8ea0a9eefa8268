/*
 * Keeps a static restoring flag that ServerWorldMixin reads on each weather tick, and sends
 * weather packets to players. startRestore sets the flag. scheduleEndRestore clears it 76 ms later
 * on the server's executor, then pushes the world's current weather to every player in that world.
 */
package com.example.rbd.network;

import io.netty.buffer.Unpooled;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5268;

public class WeatherSyncSender {
    /**
     * volatile, so a write made on any thread is seen by the weather tick that reads it.
     */
    private static volatile boolean restoring = false;

    /**
     * Used only to wait out the delay; the actual work is handed to method_8503().execute.
     */
    private static final ScheduledExecutorService scheduler =
            Executors.newSingleThreadScheduledExecutor();


    public static void startRestore() { restoring = true; }
    public static void scheduleEndRestore(class_3218 world) {
        // Each call schedules its own task, so if two restores overlap, the flag is cleared when
        // the first delay expires.
        scheduler.schedule(() -> world.method_8503().execute(() -> {
            restoring = false;
            System.out.println("[RbD] Fin de la restauration météo (après délai).");
            for (class_3222 player : world.method_18456()) {
                sendInstantWeather(player, world);
            }
        }), 76, TimeUnit.MILLISECONDS);
    }



    public static boolean isRestoring() {
        return restoring;
    }

    public static void sendInstantWeather(class_3222 player, class_3218 world) {
        class_5268 props = (class_5268) world.method_8401();
        boolean raining = props.method_156();
        boolean thundering = props.method_203();
        int rainTime = props.method_190();
        int thunderTime = props.method_145();

        // Payload order is raining, thundering, rainTime, thunderTime, that is two booleans
        // followed by two ints, and the receiver must read them in that order.
        class_2540 buf = new class_2540(Unpooled.buffer());
        buf.writeBoolean(raining);
        buf.writeBoolean(thundering);
        buf.writeInt(rainTime);
        buf.writeInt(thunderTime);

        ServerPlayNetworking.send(player, WeatherSyncPackets.WEATHER_SYNC_PACKET_ID, buf);
    }
}
