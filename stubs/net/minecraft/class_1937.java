// Stand-in for Minecraft's World, not the real one, touched on the one thread that plays the actions.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class class_1937 {
    public final boolean field_9236;
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final Map<class_1923, class_2818> chunks = new HashMap<>();
    public final List<Runnable> tasks = new ArrayList<>();

    public class_1937(boolean isClient) {
        field_9236 = isClient;
    }

    /** The host's call: loads the chunk at x, z. */
    public class_2818 loadChunk(int x, int z) {
        return chunks.computeIfAbsent(new class_1923(x, z), pos -> new class_2818());
    }

    public Executor method_8503() {
        return tasks::add;
    }

    public boolean method_8393(int x, int z) {
        return chunks.containsKey(new class_1923(x, z));
    }

    /** Loads the chunk first, as the game does. */
    public class_2818 method_8497(int x, int z) {
        return loadChunk(x, z);
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (state.block.hasBlockEntity) {
            blockEntities.put(pos, new class_2586(pos));
        } else {
            blockEntities.remove(pos);
        }
        blocks.put(pos, state);
        return true;
    }
}
