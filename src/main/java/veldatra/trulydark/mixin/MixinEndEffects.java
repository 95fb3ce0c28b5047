/*
 * Scales the End fog colour by TrulyDark.darkEndFog() and raises each channel to at least MIN.
 */
package veldatra.trulydark.mixin;

import veldatra.trulydark.TrulyDark;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Darkens the End fog colour. */
@Mixin(DimensionSpecialEffects.EndEffects.class)
public class MixinEndEffects {
    private static final double MIN = 0.03f;

    /**
     * The handler takes only the callback info and leaves out the target method's parameters.
     */
    @Inject(method = "getBrightnessDependentFogColor", at = @At("RETURN"), cancellable = true)
    private void onAdjustFogColor(CallbackInfoReturnable<Vec3> cir) {
        double factor = TrulyDark.darkEndFog();
        // The test is exact equality, so only a factor of exactly 1.0 skips the rewrite; any other
        // value is applied.
        if (factor == 1.0) {
            return;
        }
        Vec3 result = cir.getReturnValue();
        cir.setReturnValue(new Vec3(Math.max(MIN, result.f_82479_ * factor),
                Math.max(MIN, result.f_82480_ * factor),
                Math.max(MIN, result.f_82481_ * factor)));
    }
}
