// Stand-in for Minecraft and Fabric Loader, not the real ones: starts the mods that fabric.mod.json
// names, makes one server world and plays the player actions typed on standard input.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3965;

public class StandInGame {
    public static final Map<String, class_2248> BLOCKS = Map.of(
            "air", class_2246.field_10124,
            "stone", new class_2248("stone", false, false),
            "chest", new class_2248("chest", true, false),
            "water", new class_2248("water", false, true));

    /** As Fabric Loader does: creates every main entrypoint of fabric.mod.json and initializes it. */
    public static void loadMods() throws Exception {
        String json = new String(StandInGame.class.getResourceAsStream("/fabric.mod.json").readAllBytes(), StandardCharsets.UTF_8);
        Matcher main = Pattern.compile("\"main\"\\s*:\\s*\\[([^\\]]*)]").matcher(json);
        main.find();
        Matcher name = Pattern.compile("\"([^\"]+)\"").matcher(main.group(1));
        while (name.find()) {
            ((ModInitializer) Class.forName(name.group(1)).getConstructor().newInstance()).onInitialize();
        }
    }

    public static long count(class_1937 world, class_2248 block) {
        return world.blocks.values().stream().filter(state -> state.block == block).count();
    }

    public static void main(String[] args) throws Exception {
        loadMods();
        int radius = args.length > 0 ? Integer.parseInt(args[0]) : 17;
        class_1937 world = new class_1937(false);
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) world.loadChunk(x, z);
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            try {
                String out = play(world, line.trim().split("\\s+"));
                if (out != null) System.out.println(out);
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
    }

    public static String play(class_1937 world, String[] words) {
        switch (words[0]) {
            case "set": {
                class_2338 pos = pos(words);
                world.method_8652(pos, block(words[4]).method_9564(), 3);
                class_2586 blockEntity = world.method_8321(pos);
                if (blockEntity == null) return null;
                class_2487 data = blockEntity.method_38244();
                for (int i = 5; i < words.length; i++) {
                    String[] pair = words[i].split("=", 2);
                    data.method_10569(pair[0], Integer.parseInt(pair[1]));
                }
                blockEntity.method_11014(data);
                return null;
            }
            case "use": {
                class_1657 player = new class_1657();
                if (words.length > 4) player.held = new class_1747(block(words[4]));
                String result = String.valueOf(UseBlockCallback.EVENT.invoker()
                        .interact(player, world, class_1268.field_5808, new class_3965(pos(words), class_2350.field_11036)));
                // The game places a held block on top of the used one, then the server runs its tasks.
                if (player.held != null) {
                    // Unlike the game, which skips placement when a callback returns anything but
                    // PASS, this places the held block whatever the result.
                    words[0] = "set";
                    words[2] = String.valueOf(Integer.parseInt(words[2]) + 1);
                    play(world, words);
                }
                // Queued tasks run only here, at the end of a use, while the game's server drains
                // them every tick, so tasks queued during a set or a break wait for the next use.
                world.tasks.forEach(Runnable::run);
                world.tasks.clear();
                return result;
            }
            case "break": {
                class_2338 pos = pos(words);
                class_2680 state = world.method_8320(pos);
                class_2586 blockEntity = world.method_8321(pos);
                world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                // The event gets a fresh player with an empty hand, not the player who broke the
                // block as in the game.
                PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, new class_1657(), pos, state, blockEntity);
                return null;
            }
            case "get": {
                class_2338 pos = pos(words);
                class_2586 blockEntity = world.method_8321(pos);
                return world.method_8320(pos).block.name + (blockEntity == null ? "" : " " + blockEntity.method_38244());
            }
            case "count":
                return String.valueOf(count(world, block(words[1])));
            default:
                throw new IllegalArgumentException("unknown command " + words[0]);
        }
    }

    private static class_2338 pos(String[] words) {
        return new class_2338(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
    }

    private static class_2248 block(String name) {
        class_2248 block = BLOCKS.get(name);
        if (block == null) throw new IllegalArgumentException("unknown block " + name);
        return block;
    }
}
