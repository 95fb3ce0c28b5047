/*
 * Lets a DynamicTexture opt in to having its NativeImage passed through TrulyDark.darken just
 * before each upload. Each instance starts with the hook off. It is armed through TextureAccess,
 * which MixinLightTexture does for the lightmap's texture, and instances that are never armed are
 * left as they are.
 */
package veldatra.trulydark.mixin;

import com.mojang.blaze3d.platform.NativeImage;

import veldatra.trulydark.TextureAccess;
import veldatra.trulydark.TrulyDark;

import net.minecraft.client.renderer.texture.DynamicTexture;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Darkens a hooked dynamic texture by rewriting the pixels of its
 * {@code NativeImage} at the start of {@code upload}.
 */
@Mixin(DynamicTexture.class)
public class MixinDynamicTexture implements TextureAccess {

    @Shadow
    NativeImage f_117977_;

    /** Off unless enabled through {@link TextureAccess}. */
    private boolean enableHook = false;

    @Inject(method = "upload", at = @At("HEAD"))
    private void onUpload(CallbackInfo ci) {
        // All three checks must pass: the hook is armed, TrulyDark.isEnabled() is true and the
        // image exists.
        if (enableHook && TrulyDark.isEnabled() && f_117977_ != null) {
            NativeImage img = f_117977_;
            // At most coordinates 0..15 are visited on each axis; Math.min shrinks the loop when
            // m_84982_ or m_85084_ reports less than 16.
            int w = Math.min(16, img.m_84982_());
            int h = Math.min(16, img.m_85084_());
            for (int x = 0; x < w; x++) {
                for (int y = 0; y < h; y++) {
                    // darken also gets x and y, so the new value can depend on the position as
                    // well as on the value read by m_84985_.
                    int color = TrulyDark.darken(img.m_84985_(x, y), x, y);
                    img.m_84988_(x, y, color);
                }
            }
        }
    }

    /**
     * A one-way switch: nothing in this class turns the hook off again.
     */
    @Override
    public void trulydark_enableUploadHook() {
        enableHook = true;
    }
}
