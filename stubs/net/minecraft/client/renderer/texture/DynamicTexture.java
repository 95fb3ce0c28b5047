// Minecraft 1.20.1 stand-in: a texture made from an image; upload sends nothing anywhere.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

public class DynamicTexture {
    public NativeImage f_117977_;

    public DynamicTexture(NativeImage image) {
        this.f_117977_ = image;
    }

    public void m_117985_() {
    }
}
