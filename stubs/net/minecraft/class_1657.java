// Stand-in for Minecraft's PlayerEntity, not the real one.
package net.minecraft;

public class class_1657 {
}
