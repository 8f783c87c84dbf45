// Stand-in for Minecraft's FluidState, not the real one: method_15769 is isEmpty.
package net.minecraft;

public record class_3610(boolean method_15769) {
}
