// Minecraft 1.20.1 stand-in: the 16x16 lightmap, filled with the vanilla brightness curve.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.platform.NativeImage;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;

public class LightTexture {
    public final DynamicTexture f_109870_ = new DynamicTexture(new NativeImage(16, 16));
    private final Minecraft minecraft;
    private float f_109874_;
    private boolean f_109873_;

    public LightTexture(GameRenderer gameRenderer, Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void m_109880_() {
        f_109873_ = true;
    }

    public void m_109881_(float partialTick) {
        if (!f_109873_ || minecraft.f_91073_ == null) {
            return;
        }
        f_109873_ = false;
        float skyDarken = minecraft.f_91073_.m_104805_(partialTick);
        for (int block = 0; block < 16; block++) {
            for (int sky = 0; sky < 16; sky++) {
                // Omits the game's gamma, night vision and warm block-light tint, so each texel is
                // grey.
                float light = Math.max(brightness(block) * (1.5F + f_109874_) / 1.5F, brightness(sky) * skyDarken);
                int c = (int) (Math.min(1.0F, light * 0.96F + 0.03F) * 255.0F);
                f_109870_.f_117977_.m_84988_(block, sky, 0xFF000000 | c << 16 | c << 8 | c);
            }
        }
        f_109870_.m_117985_();
    }

    private static float brightness(int level) {
        float f = level / 15.0F;
        return f / (4.0F - 3.0F * f);
    }
}
