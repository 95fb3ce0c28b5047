package veldatra.trulydark.mixin;

import veldatra.trulydark.TrulyDark;
import veldatra.trulydark.TrulyDarkSetupScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Shows the setup screen when a setup prompt is pending, after the title
 * screen has initialised.
 */
@Mixin(TitleScreen.class)
public class MixinTitleScreen {
    /**
     * Runs after init, so the title screen is fully built before the setup screen can replace it.
     */
    @Inject(method = "init", at = @At("RETURN"))
    private void trulydark$maybeShowSetup(CallbackInfo ci) {
        // Checked before anything else, so when no prompt is pending the title screen opens
        // unchanged.
        if (!TrulyDark.consumeSetupPrompt()) {
            return;
        }
        Minecraft mc = Minecraft.m_91087_();
        if (mc == null) {
            return;
        }
        // Defer so our screen replaces the title screen after `init` has finished.
        Screen self = (TitleScreen) (Object) this;
        // The title screen becomes the setup screen's parent, which keeps it available after the
        // swap.
        mc.m_6937_(() -> mc.m_91152_(new TrulyDarkSetupScreen(self)));
    }
}
