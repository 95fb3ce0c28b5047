// Minecraft 1.20.1 stand-in: the client's level, with plain sky, cloud and darkening curves.
package net.minecraft.client.multiplayer;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.Vec3;

public class ClientLevel extends Level {
    private final DimensionSpecialEffects effects;

    public ClientLevel(ResourceKey<Level> dimension, DimensionType dimensionType, DimensionSpecialEffects effects) {
        super(dimension, dimensionType);
        this.effects = effects;
    }

    public float m_104805_(float partialTick) {
        // Ignores partialTick and weather; the game's curve also dims for rain and thunder.
        double daylight = Math.cos((dayTime - 6000L) * Math.PI * 2.0 / 24000.0) * 2.0 + 0.2;
        return (float) Math.max(0.0, Math.min(1.0, daylight)) * 0.8F + 0.2F;
    }

    public Vec3 m_171660_(Vec3 camera, float partialTick) {
        float k = m_104805_(partialTick);
        // A fixed blue, not the biome's sky colour.
        return new Vec3(0.47 * k, 0.65 * k, 1.0 * k);
    }

    public Vec3 m_104808_(float partialTick) {
        float k = m_104805_(partialTick);
        return new Vec3(k, k, k);
    }

    public DimensionSpecialEffects m_104583_() {
        return effects;
    }
}
