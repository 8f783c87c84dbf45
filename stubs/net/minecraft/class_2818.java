// Stand-in for Minecraft's WorldChunk, not the real one.
package net.minecraft;

public class class_2818 {
}
