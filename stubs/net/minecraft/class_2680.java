// Stand-in for Minecraft's BlockState, not the real one.
package net.minecraft;

public class class_2680 {
    public final class_2248 block;

    class_2680(class_2248 block) {
        this.block = block;
    }

    public class_2248 method_26204() {
        return block;
    }

    public class_3610 method_26227() {
        return new class_3610(!block.liquid);
    }
}
