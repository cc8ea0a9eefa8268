// Stand-in for Minecraft's ServerWorld: entities and players, chunk tickets, setting time and weather, and the
// weather tick that moves the gradients 0.01 toward the weather.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    final List<class_1297> entities = new ArrayList<>();
    private final class_3215 chunkManager = new class_3215();

    public class_3218(MinecraftServer server, class_5321<class_1937> key) {
        super(key);
        this.server = server;
    }

    public MinecraftServer method_8503() { return server; }
    public class_3215 method_14178() { return chunkManager; }
    public Iterable<class_1297> method_27909() { return entities; }

    public List<class_3222> method_18456() {
        return entities.stream().filter(e -> e instanceof class_3222).map(e -> (class_3222) e).toList();
    }

    /**
     * Always adds, even a duplicate; Minecraft's ServerWorld refuses an entity whose UUID is
     * already loaded.
     */
    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    public void method_29199(long time) {
        timeOfDay = time;
    }

    /**
     * The clear duration is ignored, where Minecraft stores it as the clear-weather time.
     */
    public void method_27910(int clearDuration, int rainDuration, boolean raining, boolean thundering) {
        properties.rainTime = properties.thunderTime = rainDuration;
        properties.raining = raining;
        properties.thundering = thundering;
    }

    /**
     * Only the weather is ticked; the time of day never advances, unlike Minecraft.
     */
    public void tick() {
        tickWeather();
    }

    private void tickWeather() {
        rainPrev = rain;
        rain = step(rain, properties.method_156());
        thunderPrev = thunder;
        thunder = step(thunder, properties.method_203());
    }

    /** One tick of a gradient toward 1 while the weather is on, toward 0 while it is off. */
    private static float step(float gradient, boolean on) {
        return Math.max(0, Math.min(1, gradient + (on ? 0.01F : -0.01F)));
    }

    @Override
    public String toString() {
        return method_27983().method_29177() + ": time " + timeOfDay + ", raining " + properties.raining + ", thundering "
                + properties.thundering + ", rain gradient " + rain + ", thunder gradient " + thunder
                + "\n  entities " + entities + "\n  chunk tickets " + chunkManager.tickets + "\n  changed blocks " + blocks;
    }
}
