/*
 * Checks the mod end to end: checkpoints from join, ticks, /cp and advancements, restores of
 * world, entities and player, the chance and interval settings, and the cancelled fatal hit. The
 * once-booted server, its first player, the overworld and the checkpoint manager are static and
 * shared, so checkpoints, chunk tickets, chance and interval carry over between tests. Tests feed
 * command lines to Main.handle and read what was printed. The two @Order tests run first, since
 * they need the join and first-tick checkpoints untouched; the rest set up the state they assert.
 */
package com.example.rbd;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.stream.StreamSupport;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Runs the mod's jobs through the stand-in game, booted once: the mod's listeners and managers are static. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class RbdTest {
    /**
     * Booted in a static initialiser, once for the class; if boot throws, every test errors with
     * ExceptionInInitializerError.
     */
    static final MinecraftServer server = Main.boot();
    static final class_3222 player = server.method_3760().method_14571().get(0);
    static final class_3218 overworld = server.method_3847(class_1937.field_25179);
    static final CheckpointManager manager = CheckpointManager.getInstance();

    /** What the task prints. */
    static String capture(Runnable task) {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // Autoflush and UTF-8 put each print in the buffer at once and keep accented messages like
        // "Checkpoint créé !" intact when decoded.
        System.setOut(new PrintStream(captured, true, StandardCharsets.UTF_8));
        try {
            task.run();
        } finally {
            // Restored in finally so a throwing task, such as a failed assertion passed to
            // capture, leaves System.out as it was for later tests.
            System.setOut(out);
        }
        return captured.toString(StandardCharsets.UTF_8);
    }

    static String run(String line) {
        return capture(() -> Main.handle(line));
    }

    static long count(class_3218 world, String type) {
        // Compares with == against class_1299.byId(type), so it relies on byId returning the same
        // object each time for a given type.
        return StreamSupport.stream(world.method_27909().spliterator(), false).filter(e -> e.method_5864() == class_1299.byId(type)).count();
    }

    @Test
    @Order(1)
    void joinMakesACheckpoint() {
        assertNotNull(manager.getCheckpoint(player));
        assertEquals(new class_2338(0, 64, 0), manager.getCheckpointPosition(player));
    }

    @Test
    @Order(2)
    void firstServerTickMakesTheAutomaticCheckpoint() {
        // Moving off the join spot lets the tick's checkpoint show: 20 64 20 is expected, not the
        // 0 64 0 from join.
        run("tp 20 64 20");
        server.tick();
        assertEquals(new class_2338(20, 64, 20), manager.getCheckpointPosition(player));
    }

    @Test
    void cpStoresTheCheckpointAndMovesTheChunkTicket() {
        // The first /cp puts a chunk ticket at the origin, so the second, at 40 64 40, shows the
        // ticket moved rather than added.
        run("tp 0 64 0");
        run("/cp");
        run("tp 40 64 40");
        assertTrue(run("/cp").contains("Checkpoint créé !"));
        assertEquals(new class_2338(40, 64, 40), manager.getCheckpointPosition(player));
        assertEquals(1, overworld.method_14178().tickets.size());
        // Block 40 lies in chunk 40 / 16 = 2 on both axes, hence x=2, z=2.
        assertTrue(overworld.method_14178().tickets.get(0).contains("class_1923[x=2, z=2]"));
    }

    @Test
    void restoreBringsBackTheWorldAndThePlayer() throws InterruptedException {
        run("time 1000");
        run("weather rain");
        run("summon pig 3 64 3");
        run("slot 4");
        run("place 5 64 5 tall_grass");
        run("tp 0 64 0");
        run("/cp");
        // Counted right after /cp, so the restore must bring back this number whatever pigs
        // earlier tests left.
        long pigs = count(overworld, "pig");
        for (String line : new String[] {"break 0 63 0", "place 2 64 2 dirt", "place 5 65 5 dirt", "kill pig", "time 15000", "weather clear", "tp 40 64 40", "slot 1", "damage 5"}) {
            run(line);
        }
        class_310.method_1551().field_1687.method_8519(0);
        assertTrue(run("/restore").contains("Sound played: rbd:checkpoint_respawn"));
        assertEquals(1000, overworld.method_8532());
        assertTrue(overworld.method_8401().method_156());
        assertEquals(class_1937.STONE, overworld.method_8320(new class_2338(0, 63, 0)));
        assertEquals(class_1937.AIR, overworld.method_8320(new class_2338(2, 64, 2)));
        assertEquals(new class_2680("minecraft:tall_grass"), overworld.method_8320(new class_2338(5, 64, 5)));
        assertEquals(pigs, count(overworld, "pig"));
        // Back at 0 64 0 from 40 64 40, health 20 again after the 5 damage, and slot 4 instead of
        // 1.
        assertEquals(new class_2338(0, 64, 0), player.method_24515());
        assertEquals(20, player.method_6032());
        assertEquals(4, player.method_31548().field_7545);
        // The pause lets background work run, so the 0.0 below shows the client change waits for a
        // tick rather than having simply not run yet.
        Thread.sleep(300);
        // The weather sync waits for the server thread.
        assertEquals(0.0F, class_310.method_1551().field_1687.method_8430(1));
        server.tick();
        assertEquals(1000, class_310.method_1551().field_1687.method_8532());
        assertEquals(1.0F, class_310.method_1551().field_1687.method_8430(1));

        // Created here and never given a checkpoint, so restore must return 0 and print the
        // refusal.
        class_3222 newcomer = new class_3222(overworld, "Newcomer");
        String said = capture(() -> assertEquals(0, server.runCommand(newcomer, "restore")));
        assertTrue(said.contains("Aucun checkpoint à restaurer."));
    }

    @Test
    void restoreBringsBackTheEntitiesOfEveryDimension() {
        class_3218 nether = server.method_3847(class_1937.field_25180);
        class_3218 end = server.method_3847(class_1937.field_25181);
        nether.method_8649(class_1299.byId("zombie").create(nether));
        end.method_8649(class_1299.byId("creeper").create(end));
        run("/cp");
        long zombies = count(nether, "zombie");
        long creepers = count(end, "creeper");
        for (class_3218 world : new class_3218[] {nether, end}) {
            // Removes the first entity each world yields; next() on an empty world would throw
            // NoSuchElementException, which the spawns above rule out.
            world.method_27909().iterator().next().method_5650(class_1297.class_5529.field_26999);
        }
        run("/restore");
        assertEquals(zombies, count(nether, "zombie"));
        assertEquals(creepers, count(end, "creeper"));
    }

    @Test
    void setchanceAndGetchance() {
        run("/setchance 40");
        // 150 is over the bound of 100.0 and refused, so 40 stays; the chance persists into later
        // tests.
        assertTrue(run("/setchance 150").contains("must not be more than 100.0"));
        assertTrue(run("/getchance").contains("40.0%"));
    }

    @Test
    void setintervalAndGetinterval() {
        run("/setinterval 3");
        assertTrue(run("/setinterval 0").contains("must not be less than 1"));
        assertTrue(run("/getinterval").contains(": 3 minute(s)"));
    }

    @Test
    void cpAndRestoreAreForPlayersOnly() {
        class_1297 pig = class_1299.byId("pig").create(overworld);
        // A pig fails the commands' requirement, so the dispatcher skips those nodes and answers
        // Unknown command.
        assertTrue(capture(() -> server.runCommand(pig, "cp")).contains("Unknown command"));
        assertTrue(capture(() -> server.runCommand(pig, "restore")).contains("Unknown command"));
    }

    @Test
    void aFatalHitIsCancelledByARestoreOnlyWithACheckpoint() {
        run("/cp");
        // 30 damage exceeds the 20 health; with the checkpoint the death becomes a restore,
        // leaving health at 20.
        run("damage 30");
        assertEquals(20, player.method_6032());
        class_3222 newcomer = new class_3222(overworld, "Newcomer");
        assertTrue(capture(() -> newcomer.damage(30)).contains("Newcomer died"));
    }

    @Test
    void aVisibleAdvancementMakesACheckpointByChance() {
        run("/setchance 100");
        run("tp 16 64 16");
        run("advancement story/mine_stone");
        assertEquals(new class_2338(16, 64, 16), manager.getCheckpointPosition(player));
        // At 32 64 32, a recipe, a silent one, mine_stone again and smelt_iron at chance 0 must
        // all make none, so the spot stays 16 64 16.
        run("tp 32 64 32");
        run("advancement recipes/misc/stick");
        run("advancement story/silent_one silent");
        run("advancement story/mine_stone");
        run("/setchance 0");
        run("advancement story/smelt_iron");
        assertEquals(new class_2338(16, 64, 16), manager.getCheckpointPosition(player));
    }

    @Test
    void theWeatherMixinSetsTheRainGradientAtOnceDuringARestore() {
        run("weather rain");
        run("/cp");
        run("weather clear");
        overworld.method_8519(0);
        run("/restore");
        server.tick();
        // A single tick after the restore already reads 1.0 from the 0 set above, not a value
        // partway.
        assertEquals(1.0F, overworld.method_8430(1));
    }
}
