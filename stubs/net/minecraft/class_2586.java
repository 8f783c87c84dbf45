// Stand-in for Minecraft's BlockEntity, not the real one: its data, at first its position.
package net.minecraft;

public class class_2586 {
    private class_2487 data = new class_2487();

    public class_2586(class_2338 pos) {
        data.method_10569("x", pos.method_10263());
        data.method_10569("y", pos.method_10264());
        data.method_10569("z", pos.method_10260());
    }

    public class_2487 method_38244() {
        return data.method_10553();
    }

    public void method_11014(class_2487 nbt) {
        data = nbt.method_10553();
    }
}
