// Stand-in for Minecraft's Blocks, not the real one: only AIR (field_10124).
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = new class_2248("air", false, false);
}
