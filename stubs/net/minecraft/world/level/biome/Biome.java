// Minecraft 1.20.1 stand-in: a biome.
package net.minecraft.world.level.biome;

public class Biome {
}
