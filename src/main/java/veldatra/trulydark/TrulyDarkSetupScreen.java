package veldatra.trulydark;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Setup wizard offering three one-click presets. Choosing one applies it,
 * saves the config and returns to the parent screen.
 *
 * <p>Presets only set the moon, sky, fog and cloud settings; all other
 * keys keep their previous values.
 *
 * <h2>Preset values</h2>
 *
 * <ul>
 *   <li><b>Caves only</b>: {@code ignoreMoonPhase=false},
 *       {@code moonPhaseIntensity=1.0}, {@code skyDarkness=1.0},
 *       {@code fogDarkness=1.0}, {@code cloudDarkness=1.0},
 *       {@code darkSky=false}, {@code darkMoon=false}.</li>
 *   <li><b>Darker</b>: {@code ignoreMoonPhase=false},
 *       {@code moonPhaseIntensity=0.3}, {@code skyDarkness=0.5},
 *       {@code fogDarkness=0.5}, {@code cloudDarkness=0.5},
 *       {@code darkSky=true}, {@code darkMoon=true}.</li>
 *   <li><b>Truly Dark</b>: {@code ignoreMoonPhase=true},
 *       {@code moonPhaseIntensity=0.0}, {@code skyDarkness=0.1},
 *       {@code fogDarkness=0.0}, {@code cloudDarkness=0.0},
 *       {@code darkSky=true}, {@code darkMoon=true}.</li>
 * </ul>
 */
public class TrulyDarkSetupScreen extends Screen {

    private static final int BUTTON_WIDTH = 240;
    private static final int BUTTON_HEIGHT = 24;
    private static final int BUTTON_SPACING = 32;

    private final Screen parent;

    public TrulyDarkSetupScreen(Screen parent) {
        super(Component.m_237115_("config.trulydark.setup.title"));
        this.parent = parent;
    }

    @Override
    protected void m_7856_() {
        // Buttons are centred horizontally. Starting at height/2 - 48 with a 32 step they land at
        // -48, -16 and +16 from the centre, e.g. 72, 104 and 136 when height is 240.
        int x = this.f_96543_ / 2 - BUTTON_WIDTH / 2;
        int y = this.f_96544_ / 2 - 48;

        addPresetButton(x, y, Preset.CAVES_ONLY); y += BUTTON_SPACING;
        addPresetButton(x, y, Preset.DARKER); y += BUTTON_SPACING;
        addPresetButton(x, y, Preset.TRULY_DARK);
    }

    /**
     * Label and tooltip keys are config.trulydark.setup.<key> and <key>_desc, so each Preset key
     * needs both entries.
     */
    private void addPresetButton(int x, int y, Preset preset) {
        Button btn = Button.m_253074_(
                        Component.m_237115_("config.trulydark.setup." + preset.key),
                        b -> apply(preset))
                .m_252987_(x, y, BUTTON_WIDTH, BUTTON_HEIGHT)
                .m_257505_(Tooltip.m_257550_(
                        Component.m_237115_("config.trulydark.setup." + preset.key + "_desc")))
                .m_253136_();
        m_142416_(btn);
    }

    /**
     * Save runs before leaving; when f_96541_ is null the config is still saved but the screen
     * stays.
     */
    private void apply(Preset preset) {
        preset.apply();
        TrulyDark.saveConfig();
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(this.parent);
        }
    }

    /**
     * This path also overwrites the seven preset fields and saves, exactly like clicking Caves
     * only.
     */
    @Override
    public void m_7379_() {
        // Closing the wizard applies the most conservative preset.
        apply(Preset.CAVES_ONLY);
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        m_280273_(g);
        // Title at height/2 - 96 and subtitle 14 below, both above the first button at height/2 -
        // 48.
        g.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, this.f_96544_ / 2 - 96, 0xFFFFFF);
        g.m_280653_(this.f_96547_,
                Component.m_237115_("config.trulydark.setup.subtitle"),
                this.f_96543_ / 2, this.f_96544_ / 2 - 96 + 14, 0xAAAAAA);
        super.m_88315_(g, mouseX, mouseY, partialTick);
    }

    /**
     * Constructor arguments are positional: key, ignoreMoon, moon intensity, sky, fog and cloud
     * darkness, darkSky, darkMoon. Values are not clamped here; keep them within [0, 1] like the
     * config screen does.
     */
    private enum Preset {
        CAVES_ONLY("caves_only", false,
                /* moonPhase intensity */ 1.0, /* skyDarkness */ 1.0,
                /* fogDarkness */ 1.0, /* cloudDarkness */ 1.0,
                /* darkSky */ false, /* darkMoon */ false),
        DARKER("darker", false,
                0.3, 0.5, 0.5, 0.5, true, true),
        TRULY_DARK("truly_dark", true,
                0.0, 0.1, 0.0, 0.0, true, true);

        final String key;
        final boolean ignoreMoon;
        final double moonIntensity;
        final double skyDarkness;
        final double fogDarkness;
        final double cloudDarkness;
        final boolean darkSky;
        final boolean darkMoon;

        Preset(String key, boolean ignoreMoon,
               double moonIntensity, double skyDarkness,
               double fogDarkness, double cloudDarkness,
               boolean darkSky, boolean darkMoon) {
            this.key = key;
            this.ignoreMoon = ignoreMoon;
            this.moonIntensity = moonIntensity;
            this.skyDarkness = skyDarkness;
            this.fogDarkness = fogDarkness;
            this.cloudDarkness = cloudDarkness;
            this.darkSky = darkSky;
            this.darkMoon = darkMoon;
        }

        /**
         * Writes only these seven fields and does not save; the caller saves.
         */
        void apply() {
            TrulyDark.ignoreMoonPhase = ignoreMoon;
            TrulyDark.moonPhaseIntensity = moonIntensity;
            TrulyDark.darkSky = darkSky;
            TrulyDark.darkMoon = darkMoon;
            TrulyDark.skyDarkness = skyDarkness;
            TrulyDark.fogDarkness = fogDarkness;
            TrulyDark.cloudDarkness = cloudDarkness;
        }
    }
}
