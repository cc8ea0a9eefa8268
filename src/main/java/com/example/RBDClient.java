/*
 * Client entry point that hooks up two packet receivers. It forwards weather handling to a
 * WeatherSyncReceiver it owns and handles SET_TIME_PACKET_ID itself. Each time packet's long is
 * decoded on arrival and then applied on the client's thread through client.execute.
 */
package com.example;

import com.example.network.WeatherSyncReceiver;
import com.example.rbd.network.TimeSyncPackets;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_638;

@Environment(EnvType.CLIENT)
public class RBDClient implements ClientModInitializer {

    /**
     * Its receiver is registered only when onInitializeClient below forwards the call to it.
     */
    private final WeatherSyncReceiver weatherSyncReceiver = new WeatherSyncReceiver();

    @Override
    public void onInitializeClient() {
        // Enregistrer le réceveur de météo
        weatherSyncReceiver.onInitializeClient();

        // Enregistrer le réceveur de temps
        ClientPlayNetworking.registerGlobalReceiver(TimeSyncPackets.SET_TIME_PACKET_ID,
                (client, handler, buf, responseSender) -> {
                    // Read before handing off, so the deferred task captures only the decoded
                    // value and not the buffer.
                    long timeOfDay = buf.readLong();

                    client.execute(() -> {
                        class_638 world = client.field_1687;
                        // With no world in field_1687 the packet is dropped, and the value is not
                        // kept for later.
                        if (world != null) {
                            world.method_8435(timeOfDay);
                            System.out.println("[RbD] Heure synchronisée côté client : " + timeOfDay);
                        }
                    });
                });
    }
}
