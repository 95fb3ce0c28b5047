// Minecraft 1.20.1 stand-in: each dimension's fog colour.
package net.minecraft.client.renderer;

import net.minecraft.world.phys.Vec3;

public abstract class DimensionSpecialEffects {
    public abstract Vec3 m_5927_(Vec3 fogColor, float brightness);

    public static class OverworldEffects extends DimensionSpecialEffects {
        @Override
        public Vec3 m_5927_(Vec3 c, float d) {
            return new Vec3(c.f_82479_ * (d * 0.94F + 0.06F), c.f_82480_ * (d * 0.94F + 0.06F), c.f_82481_ * (d * 0.91F + 0.09F));
        }
    }

    public static class NetherEffects extends DimensionSpecialEffects {
        @Override
        public Vec3 m_5927_(Vec3 c, float d) {
            return c;
        }
    }

    public static class EndEffects extends DimensionSpecialEffects {
        @Override
        public Vec3 m_5927_(Vec3 c, float d) {
            return new Vec3(c.f_82479_ * 0.15, c.f_82480_ * 0.15, c.f_82481_ * 0.15);
        }
    }
}
