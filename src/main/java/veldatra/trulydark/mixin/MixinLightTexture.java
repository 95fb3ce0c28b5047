/*
 * Lets the rest of the mod reach LightTexture internals through LightmapAccess. It also arms the
 * upload hook on the light texture's DynamicTexture once construction finishes. MixinGameRenderer
 * reads the dirty flag and the flicker value through this interface on each frame.
 */
package veldatra.trulydark.mixin;

import veldatra.trulydark.LightmapAccess;
import veldatra.trulydark.TextureAccess;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.texture.DynamicTexture;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Arms the lightmap {@code NativeImage} hook and exposes the private flicker/dirty fields. */
@Mixin(LightTexture.class)
public class MixinLightTexture implements LightmapAccess {
    /**
     * The hook is armed at the constructor's RETURN so that this field is already set. The cast to
     * TextureAccess relies on MixinDynamicTexture being applied to DynamicTexture.
     */
    @Shadow
    private DynamicTexture f_109870_;

    @Shadow
    private float f_109874_;

    @Shadow
    private boolean f_109873_;

    /** Enables the {@code upload} hook on the lightmap's dynamic texture. */
    @Inject(method = "<init>*", at = @At("RETURN"))
    private void afterInit(GameRenderer gameRenderer, Minecraft minecraftClient, CallbackInfo ci) {
        ((TextureAccess) f_109870_).trulydark_enableUploadHook();
    }

    /**
     * Returns the shadowed float as it is, with no calculation.
     */
    @Override
    public float trulydark_prevFlicker() {
        return f_109874_;
    }

    /**
     * Read once per renderLevel call by MixinGameRenderer to decide whether to update.
     */
    @Override
    public boolean trulydark_isDirty() {
        return f_109873_;
    }
}
