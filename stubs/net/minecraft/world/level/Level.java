// Minecraft 1.20.1 stand-in: a level with its dimension, day time and the biome where the player stands.
package net.minecraft.world.level;

import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.dimension.DimensionType;

public abstract class Level {
    public static final ResourceKey<Level> f_46428_ = new ResourceKey<>(new ResourceLocation("overworld"));
    public static final ResourceKey<Level> f_46429_ = new ResourceKey<>(new ResourceLocation("the_nether"));
    public static final ResourceKey<Level> f_46430_ = new ResourceKey<>(new ResourceLocation("the_end"));
    private static final float[] MOON_BRIGHTNESS = {1.0F, 0.75F, 0.5F, 0.25F, 0.0F, 0.25F, 0.5F, 0.75F};
    private final ResourceKey<Level> dimension;
    private final DimensionType dimensionType;
    public long dayTime;
    public ResourceKey<Biome> biome = new ResourceKey<>(new ResourceLocation("plains"));

    protected Level(ResourceKey<Level> dimension, DimensionType dimensionType) {
        this.dimension = dimension;
        this.dimensionType = dimensionType;
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    public DimensionType m_6042_() {
        return dimensionType;
    }

    public float m_46940_() {
        return MOON_BRIGHTNESS[(int) (dayTime / 24000L % 8L)];
    }

    public Holder<Biome> m_204166_(BlockPos pos) {
        // Every position gets the same biome field, plains unless set.
        return () -> Optional.of(biome);
    }
}
