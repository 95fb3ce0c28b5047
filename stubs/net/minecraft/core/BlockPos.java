// Minecraft 1.20.1 stand-in: a block position.
package net.minecraft.core;

public class BlockPos {
}
