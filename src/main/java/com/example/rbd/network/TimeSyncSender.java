/*
 * Sends one player a packet on SET_TIME_PACKET_ID whose payload is a single long, the time of day
 * passed in by the caller; the receiving side must read exactly one long.
 */
package com.example.rbd.network;

import io.netty.buffer.Unpooled;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_3222;

public class TimeSyncSender {

    public static void sendInstantTime(class_3222 player, long timeOfDay) {
        class_2540 buf = new class_2540(Unpooled.buffer());
        buf.writeLong(timeOfDay);
        ServerPlayNetworking.send(player, TimeSyncPackets.SET_TIME_PACKET_ID, buf);
    }
}
