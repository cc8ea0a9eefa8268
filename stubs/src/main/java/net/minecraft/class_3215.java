// Stand-in for Minecraft's ServerChunkManager: the chunk tickets held, by type, position, level and argument.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3215 {
    public final List<String> tickets = new ArrayList<>();
    private final class_3227 lightingProvider = new class_3227();

    public <T> void method_17297(class_3230<T> type, class_1923 pos, int level, T argument) {
        tickets.add(type + " " + pos + " level " + level + " " + argument);
    }

    public <T> void method_17300(class_3230<T> type, class_1923 pos, int level, T argument) {
        tickets.remove(type + " " + pos + " level " + level + " " + argument);
    }

    public class_3227 method_17293() { return lightingProvider; }
}
