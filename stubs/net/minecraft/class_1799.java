// Stand-in for Minecraft's ItemStack, not the real one.
package net.minecraft;

public record class_1799(Object method_7909) {
}
