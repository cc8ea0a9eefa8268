// Stand-in for the game's start: loads the mod through the loader stand-in, ticks the server 20 times a second on
// its own thread, joins one player and runs the player's lines from standard input under the tick's lock.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.loader.Loader;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_161;
import net.minecraft.class_185;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_638;

public final class Main {
    private static final String USAGE = "Lines: /COMMAND [ARGS], break X Y Z, place X Y Z BLOCK, summon TYPE X Y Z, kill TYPE,"
            + " tp X Y Z, slot N, damage N, time T, weather clear|rain|thunder, advancement PATH [silent], wait SECONDS, status, quit";
    private static final class_2680 TALL_GRASS = new class_2680("minecraft:tall_grass");
    private static MinecraftServer server;
    private static class_3222 player;

    /** Loads the mod, starts the server and joins the player, once per process. */
    public static synchronized MinecraftServer boot() {
        if (server == null) {
            Loader.runEntrypoints();
            server = new MinecraftServer();
            player = server.join("Player");
        }
        return server;
    }

    public static void main(String[] args) throws Exception {
        boot();
        Thread ticker = new Thread(() -> {
            while (true) {
                synchronized (server) {
                    server.tick();
                }
                try {
                    // Sleeps a fixed 50 ms after each tick, so ticks come a little slower than 20
                    // a second; Minecraft's server schedules each tick against the clock instead.
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        ticker.setDaemon(true);
        ticker.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            System.out.println("> " + line);
            if (line.trim().matches("wait [0-9.]+")) {
                Thread.sleep((long) (Double.parseDouble(line.trim().substring(5)) * 1000));
            } else {
                synchronized (server) {
                    handle(line);
                }
            }
        }
        // The mod's weather scheduler thread would keep the process alive.
        System.exit(0);
    }

    /** Runs one of the player's lines. */
    public static void handle(String line) {
        String[] words = line.trim().split(" +");
        class_3218 world = player.method_51469();
        try {
            switch (words[0]) {
                case "break" -> {
                    class_2338 pos = pos(words);
                    // Only BEFORE is fired; Fabric also fires AFTER once the block is broken, and
                    // CANCELED when a listener refuses.
                    if (PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(world, player, pos, world.method_8320(pos), null)) {
                        world.method_8652(pos, class_1937.AIR, 3);
                    }
                }
                case "place" -> {
                    class_3965 hit = new class_3965(pos(words).method_10069(0, -1, 0), class_2350.field_11036);
                    // Tall grass, when clicked, is replaced in place; any other block gets the new one above it.
                    boolean replaced = world.method_8320(hit.method_17777()).equals(TALL_GRASS);
                    if (UseBlockCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, hit) == class_1269.field_5811) {
                        world.method_8652(replaced ? hit.method_17777() : hit.method_17777().method_10093(hit.method_17780()),
                                new class_2680("minecraft:" + words[4]), 3);
                    }
                }
                case "summon" -> {
                    class_1299 type = class_1299.byId(words[1]);
                    if (type == null) {
                        System.out.println("Unknown entity type " + words[1]);
                        return;
                    }
                    class_1297 entity = type.create(world);
                    entity.setPosition(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
                    world.method_8649(entity);
                }
                case "kill" -> {
                    class_1299 type = class_1299.byId(words[1]);
                    List<class_1297> killed = new ArrayList<>();
                    world.method_27909().forEach(e -> {
                        if (e.method_5864() == type) killed.add(e);
                    });
                    killed.forEach(e -> e.method_5650(class_1297.class_5529.field_26999));
                }
                case "tp" -> player.method_14251(world, Double.parseDouble(words[1]), Double.parseDouble(words[2]),
                        Double.parseDouble(words[3]), player.method_36454(), player.method_36455());
                case "slot" -> player.method_31548().field_7545 = Integer.parseInt(words[1]);
                case "damage" -> player.damage(Float.parseFloat(words[1]));
                case "time" -> world.method_29199(Long.parseLong(words[1]));
                case "weather" -> {
                    switch (words[1]) {
                        case "clear" -> world.method_27910(6000, 0, false, false);
                        case "rain" -> world.method_27910(0, 6000, true, false);
                        case "thunder" -> world.method_27910(0, 6000, true, true);
                        default -> System.out.println(USAGE);
                    }
                }
                case "advancement" -> {
                    boolean silent = words.length > 2 && words[2].equals("silent");
                    class_161 advancement = new class_161(new class_2960("minecraft", words[1]), new class_185(!silent, !silent));
                    boolean granted = player.method_14236().grantCriterion(advancement, "done");
                    System.out.println((granted ? "Advancement granted: " : "Advancement already held: ") + advancement.method_688());
                }
                case "status" -> {
                    System.out.println(player);
                    server.getWorlds().forEach(System.out::println);
                    class_638 client = class_310.method_1551().field_1687;
                    System.out.println("client: time " + client.method_8532() + ", rain gradient " + client.method_8430(1)
                            + ", thunder gradient " + client.method_8478(1));
                }
                default -> {
                    if (words[0].startsWith("/")) server.runCommand(player, line.trim().substring(1));
                    else System.out.println(USAGE);
                }
            }
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            System.out.println(USAGE);
        }
    }

    private static class_2338 pos(String[] words) {
        return new class_2338(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
    }
}
