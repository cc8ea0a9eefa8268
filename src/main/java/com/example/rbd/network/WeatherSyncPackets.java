/*
 * Holds the "rbd" identifier that WeatherSyncSender uses for its instant weather packet.
 */
package com.example.rbd.network;

import net.minecraft.class_2960;

public class WeatherSyncPackets {
    public static final class_2960 WEATHER_SYNC_PACKET_ID =
            new class_2960("rbd", "weather_sync_instant");
}
