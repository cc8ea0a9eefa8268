/*
 * Registers a receiver for WEATHER_SYNC_PACKET_ID that decodes two flags and two counters. On the
 * client's thread it turns each flag into 1.0F or 0.0F and passes them to method_8519 and
 * method_8496 of the loaded world. The two counters are only printed.
 */
package com.example.network;

import com.example.rbd.network.WeatherSyncPackets;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class WeatherSyncReceiver implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(
                WeatherSyncPackets.WEATHER_SYNC_PACKET_ID,
                (client, handler, buf, responseSender) -> {
                    // Read in fixed order, two booleans then two ints, which must match the order
                    // the packet was written in.
                    boolean raining = buf.readBoolean();
                    boolean thundering = buf.readBoolean();
                    int rainTime = buf.readInt();
                    int thunderTime = buf.readInt();

                    client.execute(() -> {
                        class_310 mc = class_310.method_1551();
                        if (mc.field_1687 != null) {
                            // Only the flags reach the world: raining=true and thundering=false
                            // give method_8519(1.0F) and method_8496(0.0F).
                            mc.field_1687.method_8519(raining ? 1.0F : 0.0F);
                            mc.field_1687.method_8496(thundering ? 1.0F : 0.0F);
                            System.out.println("[RbD] Météo synchronisée : pluie=" + raining + ", orage=" + thundering +
                                    ", rainTime=" + rainTime + ", thunderTime=" + thunderTime);
                        }
                    });
                });
    }
}
