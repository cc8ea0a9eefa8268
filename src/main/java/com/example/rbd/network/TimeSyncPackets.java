/*
 * Holds the identifier, in the "rbd" namespace, that TimeSyncSender uses for its time packet.
 */
package com.example.rbd.network;

import net.minecraft.class_2960;

public class TimeSyncPackets {
    public static final class_2960 SET_TIME_PACKET_ID =
            new class_2960("rbd", "set_time_instant");
}
