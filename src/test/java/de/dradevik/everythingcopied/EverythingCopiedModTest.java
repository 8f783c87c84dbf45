/*
 * Checks that the mod mirrors a block change into the same in-chunk spot of every loaded chunk
 * within range: a block placed by a use action, with its block entity data, and a break that
 * clears those spots. Each test builds a fresh world, plays actions through StandInGame or calls
 * BlockChangeListener directly, and then scans the range; one test checks the mod's chunk cache
 * instead.
 */
package de.dradevik.everythingcopied;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;
import java.util.function.Predicate;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2818;
import standin.StandInGame;

class EverythingCopiedModTest {
    // Chunk 0, -2 at in-chunk offset 5, 15; range 15 spans chunks x -15..15, z -17..13.
    static final class_2338 ORIGIN = new class_2338(5, 64, -17);
    static final class_2680 AIR = StandInGame.BLOCKS.get("air").method_9564();
    static final class_2680 STONE = StandInGame.BLOCKS.get("stone").method_9564();
    static final class_2680 CHEST = StandInGame.BLOCKS.get("chest").method_9564();
    static final class_2680 WATER = StandInGame.BLOCKS.get("water").method_9564();

    /**
     * Runs once, so the mod's entrypoints are initialized before any test plays an action.
     */
    @BeforeAll
    static void loadMod() throws Exception {
        StandInGame.loadMods();
    }

    /** Chunks -17..17 loaded, but for chunk 3, 4 inside the range. */
    static class_1937 world(boolean client) {
        // The loaded square reaches past the range at x -17, -16, 16, 17 and at z 14..17, so tests
        // can check that chunks there stay untouched.
        class_1937 world = new class_1937(client);
        for (int x = -17; x <= 17; x++) {
            for (int z = -17; z <= 17; z++) {
                if (x != 3 || z != 4) world.loadChunk(x, z);
            }
        }
        return world;
    }

    static class_2338 at(int chunkX, int chunkZ) {
        // For example, at(0, -2) gives 5, 64, -17, which is ORIGIN, and at(16, -2) gives 261, 64,
        // -17.
        return new class_2338(chunkX * 16 + 5, 64, chunkZ * 16 + 15);
    }

    static boolean everyLoadedInRange(class_1937 world, Predicate<class_2338> done) {
        for (int x = -15; x <= 15; x++) {
            for (int z = -17; z <= 13; z++) {
                if (world.method_8393(x, z) && !done.test(at(x, z))) return false;
            }
        }
        return true;
    }

    @Test
    void useCopiesStateAndDataIntoEveryLoadedChunkInRange() {
        class_1937 world = world(false);
        world.method_8652(new class_2338(5, 63, -17), STONE, 3);
        assertEquals("field_5811", StandInGame.play(world, "use 5 63 -17".split(" ")));
        assertEquals(1, StandInGame.count(world, STONE.block), "an empty hand places and copies nothing");

        // The chest lands on top of the stone, at ORIGIN, with items=3 in its data, and the queued
        // tasks run before play returns.
        StandInGame.play(world, "use 5 63 -17 chest items=3".split(" "));
        assertTrue(everyLoadedInRange(world, pos -> {
            class_2586 copy = world.method_8321(pos);
            // The data prints sorted by key, and each copy should keep items=3 but carry its own x
            // and z.
            return copy != null && world.method_8320(pos) == CHEST && copy.method_38244().toString().equals(
                    "{items=3, x=" + pos.method_10263() + ", y=64, z=" + pos.method_10260() + "}");
        }));
        // The range holds 31 by 31 = 961 chunks, and leaving out the unloaded chunk 3, 4 gives
        // 960, with ORIGIN's chest included.
        assertEquals(960, StandInGame.count(world, CHEST.block));
        assertEquals(1, StandInGame.count(world, STONE.block));
        assertSame(AIR, world.method_8320(at(16, -2)));
        assertSame(AIR, world.method_8320(at(3, 4)));
    }

    @Test
    void breakClearsEveryLoadedChunkInRange() {
        class_1937 world = world(false);
        for (int x = -17; x <= 17; x++) {
            // This writes even into the unloaded chunk 3, 4, since method_8652 here ignores
            // whether a chunk is loaded.
            for (int z = -17; z <= 17; z++) world.method_8652(at(x, z), STONE, 3);
        }

        StandInGame.play(world, "break 5 64 -17".split(" "));
        assertTrue(everyLoadedInRange(world, pos -> world.method_8320(pos) == AIR));
        assertSame(STONE, world.method_8320(at(3, 4)));
        assertSame(STONE, world.method_8320(at(16, -2)));
    }

    @Test
    void chunkCacheKeepsTheFiftyMostRecentlyUsed() {
        Map<class_1923, class_2818> cache = EverythingCopiedMod.getInstance().getChunkCache();
        for (int x = 0; x < 50; x++) cache.put(new class_1923(x, 0), new class_2818());
        // Reading 0, 0 makes it the most recently used entry, so adding 50, 0 should evict 1, 0
        // instead.
        cache.get(new class_1923(0, 0));
        cache.put(new class_1923(50, 0), new class_2818());

        assertEquals(50, cache.size());
        assertTrue(cache.containsKey(new class_1923(0, 0)));
        assertFalse(cache.containsKey(new class_1923(1, 0)));
    }

    @Test
    void clientWorldsAndExcludedLiquidsAreLeftAlone() {
        BlockChangeListener listener = new BlockChangeListener();
        class_1937 client = world(true);
        client.method_8652(ORIGIN, STONE, 3);
        client.method_8652(at(1, 1), STONE, 3);
        // On a client world both calls should change nothing, leaving only the two stones set
        // directly.
        listener.duplicateBlockPlacement(client, ORIGIN, STONE, 15, true);
        listener.duplicateBlockRemoval(client, ORIGIN, 15);
        assertEquals(2, StandInGame.count(client, STONE.block));

        class_1937 world = world(false);
        // Water's fluid state is not empty, so it should be skipped, while stone then fills all
        // 960 loaded chunks in range.
        listener.duplicateBlockPlacement(world, ORIGIN, WATER, 15, false);
        assertEquals(0, StandInGame.count(world, WATER.block));
        listener.duplicateBlockPlacement(world, ORIGIN, STONE, 15, false);
        assertEquals(960, StandInGame.count(world, STONE.block));
    }
}
