// Stand-in for Fabric API's ClientPlayNetworking: one handler a channel; a second registration is refused.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;

public final class ClientPlayNetworking {
    public static final Map<class_2960, PlayChannelHandler> HANDLERS = new ConcurrentHashMap<>();

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        return HANDLERS.putIfAbsent(channel, handler) == null;
    }

    public interface PlayChannelHandler {
        /**
         * Handler and sender arrive as null here; Fabric passes real objects.
         */
        void receive(class_310 client, Object handler, class_2540 buf, Object responseSender);
    }
}
