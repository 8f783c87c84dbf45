// Stand-in for Minecraft's BlockItem, not the real one.
package net.minecraft;

public record class_1747(class_2248 method_7711) {
}
