// Minecraft 1.20.1 stand-in: renders a level by updating the lightmap.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;

public class GameRenderer {
    private final Minecraft f_109059_;
    public final LightTexture f_109074_;

    public GameRenderer(Minecraft minecraft) {
        this.f_109059_ = minecraft;
        this.f_109074_ = new LightTexture(this, minecraft);
    }

    public void m_109089_(float partialTick, long nanos, PoseStack poseStack) {
        // Only updates the lightmap; no level is drawn.
        f_109074_.m_109881_(partialTick);
    }
}
