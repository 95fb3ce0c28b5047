/*
 * Scales the colours ClientLevel returns for the sky and for the clouds by factors that TrulyDark
 * computes for that level. Both injections run after the vanilla method has built its result and
 * swap in a new Vec3.
 */
package veldatra.trulydark.mixin;

import veldatra.trulydark.TrulyDark;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Darkens the sky and cloud colours by multiplying the vanilla result at
 * {@code RETURN}; a multiplier of 1 or more leaves the colour unchanged.
 */
@Mixin(ClientLevel.class)
public abstract class MixinClientLevel {
    @Inject(method = "getSkyColor", at = @At("RETURN"), cancellable = true)
    private void trulydark_darkenSkyColor(Vec3 camera, float tickDelta,
            CallbackInfoReturnable<Vec3> cir) {
        // The double cast through Object lets the mixin refer to itself as the ClientLevel it is
        // applied to.
        ClientLevel self = (ClientLevel) (Object) this;
        float factor = TrulyDark.skyMultiplier(self);
        // Example: a factor of 0.3 turns a colour of (0.5, 0.6, 1.0) into (0.15, 0.18, 0.3).
        if (factor >= 1.0f) {
            return;
        }
        Vec3 result = cir.getReturnValue();
        cir.setReturnValue(new Vec3(result.f_82479_ * factor, result.f_82480_ * factor,
                result.f_82481_ * factor));
    }

    @Inject(method = "getCloudColor", at = @At("RETURN"), cancellable = true)
    private void trulydark_darkenCloudColor(float tickDelta,
            CallbackInfoReturnable<Vec3> cir) {
        ClientLevel self = (ClientLevel) (Object) this;
        // The clouds use their own multiplier, so sky and clouds can be darkened by different
        // amounts.
        float factor = TrulyDark.cloudMultiplier(self);
        if (factor >= 1.0f) {
            return;
        }
        Vec3 result = cir.getReturnValue();
        cir.setReturnValue(new Vec3(result.f_82479_ * factor, result.f_82480_ * factor,
                result.f_82481_ * factor));
    }
}
