/*
 * Mirrors one block change across a square of chunks around it. For each loaded chunk in range,
 * the block at the same y and the same offset inside the chunk is set to the placed state, or to
 * air after a break. onBlockPlaced reads the state at a position and hands it to the mod
 * singleton, which calls duplicateBlockPlacement with its fixed range and liquid setting.
 * duplicateBlockRemoval is called directly by the break handler. Both build the chunk set with
 * getChunksInRange and walk it in slices of BATCH_SIZE, and the class keeps no state between
 * calls.
 */
package de.dradevik.everythingcopied;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2818;

public class BlockChangeListener {
    private static final int BATCH_SIZE = 32;  // Batch-Verarbeitung
    private static final int CACHE_TIMEOUT = 5000;
    
    /**
     * Dupliziert einen Block in alle geladenen Chunks im Bereich:
     * - Batch-basierte Duplizierung
     * - Entity-Daten werden mitkopiert
     */
    public void duplicateBlockPlacement(class_1937 world, class_2338 originalPos, class_2680 state, int chunkRange, boolean includeLiquids) {
        // Nothing is copied when world.field_9236 is set or when there is no state to copy.
        if (world.field_9236 || state == null) return;
        // With includeLiquids false, any state whose method_26227().method_15769() is false is not
        // copied at all.
        if (!includeLiquids && !state.method_26227().method_15769()) return;
        
        try {
            // Cache Entity-Daten
            class_2586 originalEntity = world.method_8321(originalPos);
            // Read once before the loop, so every copy receives the same snapshot; it stays null
            // when the original position has no block entity.
            class_2487 entityData = null;
            if (originalEntity != null) {
                entityData = originalEntity.method_38244();
            }
            
            // Batch-Verarbeitung der Chunks
            class_1923 originalChunk = new class_1923(originalPos);
            // The origin chunk is part of the set, so the original position is set again with the
            // same state.
            Set<class_1923> targetChunks = getChunksInRange(originalChunk, chunkRange);
            
            List<class_1923> chunks = new ArrayList<>(targetChunks);
            int totalChunks = chunks.size();
            
            // Verarbeite in Batches
            for (int i = 0; i < totalChunks; i += BATCH_SIZE) {
                // Example: range 15 gives 31 × 31 = 961 chunks, handled as 30 slices of 32 and a
                // last slice of 1.
                int end = Math.min(i + BATCH_SIZE, totalChunks);
                List<class_1923> batch = chunks.subList(i, end);
                
                processBatch(world, batch, originalPos, state, entityData);
            }
            
        } catch (Exception e) {
            // An exception in any chunk ends the whole run, and chunks already changed keep their
            // copy.
            System.err.println("[Everything Copied] Fehler beim Duplizieren: " + e.getMessage());
            e.printStackTrace();
        }
    }
    
    /**
     * Lösche Blöcke in Batch-Modus
     */
    public void duplicateBlockRemoval(class_1937 world, class_2338 originalPos, int chunkRange) {
        if (world.field_9236) return;

        try {
            // Verarbeite in Batches
            class_1923 originalChunk = new class_1923(originalPos);
            Set<class_1923> targetChunks = getChunksInRange(originalChunk, chunkRange);
            
            List<class_1923> chunks = new ArrayList<>(targetChunks);
            for (int i = 0; i < chunks.size(); i += BATCH_SIZE) {
                int end = Math.min(i + BATCH_SIZE, chunks.size());
                List<class_1923> batch = chunks.subList(i, end);
                
                for (class_1923 chunkPos : batch) {
                    // Unloaded chunks are skipped inside removeBlockFromChunk, and the origin
                    // chunk is cleared as well.
                    removeBlockFromChunk(world, chunkPos, originalPos);
                }
            }
            
        } catch (Exception e) {
            System.err.println("[Everything Copied] Fehler beim L\u00c3\u00b6schen: " + e.getMessage());
        }
    }
    
    /**
     * Verarbeite einen Batch von Chunks
     */
    private void processBatch(class_1937 world, List<class_1923> batch, class_2338 originalPos, class_2680 state, class_2487 entityData) {
        for (class_1923 chunkPos : batch) {
            // Prüfe, ob Chunk geladen ist
            if (!world.method_8393(chunkPos.field_9181, chunkPos.field_9180)) {
                continue;
            }
            
            class_2818 chunk = world.method_8497(chunkPos.field_9181, chunkPos.field_9180);
            // A null chunk is skipped too. The target keeps the original y and adds the original x
            // and z masked with 15 to method_8326 and method_8328, so x = 37 gives 5 and x = -3
            // gives 13, keeping negative coordinates within 0–15.
            if (chunk == null) continue;
            
            // Berechne Position innerhalb des Chunks
            class_2338 newPos = new class_2338(
                chunkPos.method_8326() + (originalPos.method_10263() & 15),
                originalPos.method_10264(),
                chunkPos.method_8328() + (originalPos.method_10260() & 15)
            );
            
            // Setze Block
            world.method_8652(newPos, state, 3);
            
            // Kopiere Entity-Daten wenn vorhanden (auf der Server-Seite)
            if (entityData != null) {
                // The data is applied only if setting the state left a block entity at the new
                // position.
                class_2586 entity = world.method_8321(newPos);
                if (entity != null) {
                    class_2487 copy = entityData.method_10553();
                    // The x, y and z tags are overwritten so each copy carries its own coordinates
                    // instead of the original's.
                    copy.method_10569("x", newPos.method_10263());
                    copy.method_10569("y", newPos.method_10264());
                    copy.method_10569("z", newPos.method_10260());
                    entity.method_11014(copy);
                }
            }
        }
    }
    
    /**
     * Lösche einen einzelnen Block aus einem Chunk
     */
    private void removeBlockFromChunk(class_1937 world, class_1923 chunkPos, class_2338 originalPos) {
        if (!world.method_8393(chunkPos.field_9181, chunkPos.field_9180)) {
            return;  // Überspringe nicht geladene Chunks
        }
        
        // Setze Luft in diesem Chunk
        class_2338 newPos = new class_2338(
            chunkPos.method_8326() + (originalPos.method_10263() & 15),
            originalPos.method_10264(),
            chunkPos.method_8328() + (originalPos.method_10260() & 15)
        );
        
        // Whatever sits at the mirrored position is replaced by air, whether or not it matches the
        // broken block, using the same flag 3 as placement.
        world.method_8652(newPos, class_2246.field_10124.method_9564(), 3);
    }
    
    /**
     * Berechne alle Chunks in einem Bereich
     */
    private Set<class_1923> getChunksInRange(class_1923 center, int range) {
        Set<class_1923> chunks = new HashSet<>();
        
        // Builds a (2·range+1)² square centred on the origin chunk; range 0 yields just the
        // origin, and a negative range yields an empty set, so nothing changes.
        for (int x = center.field_9181 - range; x <= center.field_9181 + range; x++) {
            for (int z = center.field_9180 - range; z <= center.field_9180 + range; z++) {
                chunks.add(new class_1923(x, z));
            }
        }
        
        return chunks;
    }
    
    /**
     * Liest den Block an der Position und übergibt ihn zur Duplizierung
     */
    public void onBlockPlaced(class_1937 world, class_2338 pos) {
        if (world.field_9236) return;
        
        // The state is read after placement, so the copy uses whatever is at pos at this moment.
        class_2680 state = world.method_8320(pos);
        
        // Übergebe zur Duplizierung
        EverythingCopiedMod.getInstance().duplicateBlockPlacement(world, pos, state);
    }
}
