/*
 * Runs TrulyDark.updateLuminance at the start of each renderLevel call in which the LightTexture
 * reports itself dirty. The call gets the frame's tickDelta, the Minecraft instance, this renderer
 * and the light texture's previous flicker value.
 */
package veldatra.trulydark.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import veldatra.trulydark.LightmapAccess;
import veldatra.trulydark.TrulyDark;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.LightTexture;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Drives the per-frame lightmap update. It runs only `if dirty`,
 * inside a profiler section.
 */
@Mixin(GameRenderer.class)
public class MixinGameRenderer {
    @Shadow
    private Minecraft f_109059_;

    @Shadow
    private LightTexture f_109074_;

    @Inject(method = "renderLevel", at = @At("HEAD"))
    private void onRenderLevel(float tickDelta, long nanos, PoseStack matrixStack, CallbackInfo ci) {
        // This cast works only because MixinLightTexture makes LightTexture implement
        // LightmapAccess.
        LightmapAccess lightmap = (LightmapAccess) f_109074_;
        if (lightmap.trulydark_isDirty()) {
            // Keep the m_6180_("lightTex") call and the m_7238_ call paired, so that no path
            // between them skips the second one.
            f_109059_.m_91307_().m_6180_("lightTex");
            TrulyDark.updateLuminance(tickDelta, f_109059_, (GameRenderer) (Object) this,
                    lightmap.trulydark_prevFlicker());
            f_109059_.m_91307_().m_7238_();
        }
    }
}
