// Stand-in for Minecraft's ServerChunkManager: the chunk tickets held, by type, position, level and argument.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3215 {
    public final List<String> tickets = new ArrayList<>();
    private final class_3227 lightingProvider = new class_3227();

    /**
     * Only records the ticket as text; no chunk is loaded, unlike Minecraft.
     */
    public <T> void method_17297(class_3230<T> type, class_1923 pos, int level, T argument) {
        tickets.add(ticket(type, pos, level, argument));
    }

    public <T> void method_17300(class_3230<T> type, class_1923 pos, int level, T argument) {
        tickets.remove(ticket(type, pos, level, argument));
    }

    public class_3227 method_17293() { return lightingProvider; }

    private static String ticket(class_3230<?> type, class_1923 pos, int level, Object argument) {
        return type + " " + pos + " level " + level + " " + argument;
    }
}
