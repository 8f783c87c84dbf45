// Stand-in for Minecraft's PlayerEntity, not the real one.
package net.minecraft;

public class class_1657 {
    public Object held;

    public class_1799 method_5998(class_1268 hand) {
        return new class_1799(held);
    }
}
