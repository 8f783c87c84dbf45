/*
 * Entry point that connects two player events to BlockChangeListener. A finished block break, when
 * world.field_9236 is not set, clears the mirrored position in every loaded chunk within
 * CHUNK_RANGE. A use-click while holding a class_1747 schedules a check on the world's method_8503
 * executor, and if the item's block now sits at the clicked spot or beside it, that position is
 * copied through the static INSTANCE. chunkCache is a size-capped map handed out by getChunkCache.
 */
package de.dradevik.everythingcopied;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1747;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2818;

public class EverythingCopiedMod implements ModInitializer {
    public static final String MOD_ID = "everythingcopied";
    private static final EverythingCopiedMod INSTANCE = new EverythingCopiedMod();
    
    private final BlockChangeListener blockListener = new BlockChangeListener();
    
    // Cache für Chunk-Daten
    private final Map<class_1923, class_2818> chunkCache = new LinkedHashMap<class_1923, class_2818>(50, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<class_1923, class_2818> eldest) {
            return size() > 50;  // Maximale Cache-Größe
        }
    };
    
    /**
     * 15 chunks in each direction, a 31 × 31 square of 961 chunks per change.
     */
    private static final int CHUNK_RANGE = 15;
    private static final boolean INCLUDE_LIQUIDS = true;
    
    @Override
    public void onInitialize() {
        System.out.println("[Everything Copied] Mod geladen! Performance-Mode aktiviert.");
        
        // Registriere Block-Break Event
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
            if (!world.field_9236) {
                handleBlockBreak(world, pos, state);
            }
        });
        
        // Registriere Player-Interact Event
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            // The game places a held block item after this event, beside the clicked face or on the
            // clicked spot; the server copies that block once it is placed.
            if (!world.field_9236 && hitResult != null && player.method_5998(hand).method_7909() instanceof class_1747 item) {
                class_2338 pos = hitResult.method_17777();
                // side is the neighbour across the clicked face, e.g. clicking the top of a block
                // at y 64 gives y 65.
                class_2338 side = pos.method_10093(hitResult.method_17780());
                world.method_8503().execute(() -> {
                    // The neighbour wins when both spots match; the second test stops the copy
                    // when neither spot holds the item's block.
                    class_2338 placed = world.method_8320(side).method_26204() == item.method_7711() ? side : pos;
                    if (world.method_8320(placed).method_26204() == item.method_7711()) blockListener.onBlockPlaced(world, placed);
                });
            }
            // Returned whether or not a copy was made.
            return class_1269.field_5811;
        });
    }
    
    /**
     * Handler für Block-Break Events
     */
    private void handleBlockBreak(class_1937 world, class_2338 pos, class_2680 state) {
        // state is not used; the break is mirrored by position alone.
        blockListener.duplicateBlockRemoval(world, pos, CHUNK_RANGE);
    }
    
    /**
     * Handler für Block-Place
     */
    public void duplicateBlockPlacement(class_1937 world, class_2338 pos, class_2680 state) {
        blockListener.duplicateBlockPlacement(world, pos, state, CHUNK_RANGE, INCLUDE_LIQUIDS);
    }
    
    public static EverythingCopiedMod getInstance() {
        return INSTANCE;
    }
    
    public Map<class_1923, class_2818> getChunkCache() {
        return chunkCache;
    }
}
