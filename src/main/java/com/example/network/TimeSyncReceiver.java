/*
 * Registers a receiver for SET_TIME_PACKET_ID that decodes one long. On the client's thread it
 * passes that long to method_8435 of the world in field_1687, when one is present. It fetches the
 * client through class_310.method_1551() rather than the handler's client argument.
 */
package com.example.network;

import com.example.rbd.network.TimeSyncPackets;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class TimeSyncReceiver implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(
                TimeSyncPackets.SET_TIME_PACKET_ID,
                (client, handler, buf, responseSender) -> {
                    long timeOfDay = buf.readLong();
                    client.execute(() -> {
                        class_310 mc = class_310.method_1551();
                        if (mc.field_1687 != null) {
                            mc.field_1687.method_8435(timeOfDay);
                        }
                    });
                });
    }
}
