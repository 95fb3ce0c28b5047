// Minecraft 1.20.1 stand-in: a dimension type.
package net.minecraft.world.level.dimension;

public record DimensionType(boolean hasSkyLight) {
    public boolean m_63935_() {
        return hasSkyLight;
    }
}
