// Stand-in for Minecraft's MinecraftServer: three worlds, the players, the command manager, the tick and the tasks
// handed to the server thread.
package net.minecraft.server;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_638;

public class MinecraftServer {
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324(new CopyOnWriteArrayList<>());
    private final class_2170 commandManager = new class_2170();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    /** Creates the worlds and lets the mods register their commands. */
    public MinecraftServer() {
        for (class_5321<class_1937> key : List.of(class_1937.field_25179, class_1937.field_25180, class_1937.field_25181)) {
            worlds.put(key, new class_3218(this, key));
        }
        CommandRegistrationCallback.EVENT.invoker().register(commandManager.getDispatcher(), null, null);
    }

    public class_3324 method_3760() { return playerManager; }
    public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }
    public Collection<class_3218> getWorlds() { return worlds.values(); }

    /** Ticks each world's weather, then the end-of-tick listeners, then runs the tasks handed in since. */
    public void tick() {
        worlds.values().forEach(class_3218::tick);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    }

    /** Hands a task to the server thread, which runs it after its next tick. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Joins a player at 0.5 64 0.5 in the overworld, gives the client its world if it has none, then fires JOIN. */
    public class_3222 join(String name) {
        class_3218 overworld = worlds.get(class_1937.field_25179);
        class_3222 player = new class_3222(overworld, name);
        player.setPosition(0.5, 64, 0.5);
        overworld.method_8649(player);
        playerManager.method_14571().add(player);
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null) client.field_1687 = new class_638(class_1937.field_25179);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, null, this);
        return player;
    }

    /** Runs a command line, without its slash, as the entity; the command's result, or 0 when it is refused. */
    public int runCommand(class_1297 entity, String command) {
        return commandManager.execute(new class_2168(entity), command);
    }
}
