/*
 * Scales the overworld fog colour from OverworldEffects by TrulyDark.fogMultiplier for the current
 * client level, and holds each channel at or above a small floor so the fog never turns fully
 * black.
 */
package veldatra.trulydark.mixin;

import veldatra.trulydark.TrulyDark;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Darkens the overworld fog colour. */
@Mixin(DimensionSpecialEffects.OverworldEffects.class)
public class MixinDimensionSpecialEffects {
    /**
     * 0.03f is a float widened to double, so MIN is the float's nearest value, not exactly 0.03.
     */
    private static final double MIN = 0.03f;

    /**
     * Multiplies the vanilla fog colour at {@code RETURN} by
     * {@link TrulyDark#fogMultiplier}, clamping each channel to at least {@code MIN}.
     */
    @Inject(method = "getBrightnessDependentFogColor", at = @At("RETURN"), cancellable = true)
    private void trulydark_darkenFog(Vec3 biomeFogColor, float daylightFactor,
            CallbackInfoReturnable<Vec3> cir) {
        // The target method's arguments carry no level, so the current one is read from the
        // Minecraft instance; when no world is loaded it is null and the vanilla colour is kept.
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null) {
            return;
        }
        float factor = TrulyDark.fogMultiplier(level);
        if (factor >= 1.0f) {
            return;
        }
        // Example: with factor 0.3, a channel of 0.8 becomes 0.24, while 0.05 becomes 0.015 and is
        // raised to MIN.
        Vec3 result = cir.getReturnValue();
        cir.setReturnValue(new Vec3(Math.max(MIN, result.f_82479_ * factor),
                Math.max(MIN, result.f_82480_ * factor),
                Math.max(MIN, result.f_82481_ * factor)));
    }
}
