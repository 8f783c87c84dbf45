// Stand-in for Minecraft's NbtCompound, not the real one: int values by key.
package net.minecraft;

import java.util.TreeMap;

public class class_2487 {
    private final TreeMap<String, Integer> values = new TreeMap<>();

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        copy.values.putAll(values);
        return copy;
    }

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
