// Stand-in for Minecraft's Block, not the real one.
package net.minecraft;

public class class_2248 {
    public final String name;
    final boolean hasBlockEntity;
    final boolean liquid;
    private final class_2680 defaultState = new class_2680(this);

    public class_2248(String name, boolean hasBlockEntity, boolean liquid) {
        this.name = name;
        this.hasBlockEntity = hasBlockEntity;
        this.liquid = liquid;
    }

    /**
     * Each block here has only this one state, unlike the game, where a block can have several.
     */
    public class_2680 method_9564() {
        return defaultState;
    }
}
