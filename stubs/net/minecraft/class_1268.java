// Stand-in for Minecraft's Hand, not the real one: field_5808 is the main hand.
package net.minecraft;

public enum class_1268 {
    field_5808
}
