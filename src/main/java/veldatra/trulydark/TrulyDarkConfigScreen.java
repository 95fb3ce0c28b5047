/*
 * Shows a vanilla-widget form that mirrors TrulyDark's static config fields: nine checkboxes and
 * five text boxes stacked down the screen centre, with a Done button at the bottom. m_7856_ seeds
 * each widget from the current TrulyDark field, applyWidgetState copies widget state back into
 * those fields, and m_88315_ draws the title, the widgets and, when a shader mod is loaded, a
 * warning line. The widget fields are the state shared between building and applying, so
 * applyWidgetState must not run before the first m_7856_.
 */
package veldatra.trulydark;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

/**
 * Built-in form using vanilla widgets only. Edits reach TrulyDark fields only through
 * applyWidgetState, which runs from m_7861_ and from the Done button, each followed by a save,
 * and unsaved before a re-init (a resize) so that the rebuilt widgets keep the edits.
 */
public class TrulyDarkConfigScreen extends Screen {
    /**
     * Vertical step between rows; it also sets the Done button's distance from the bottom edge.
     */
    private static final int ROW_SPACING = 22;
    /**
     * Every row is centred at x = width / 2 - 110, e.g. a width of 480 puts each widget at x 130.
     */
    private static final int ROW_WIDTH = 220;
    private static final int ROW_HEIGHT = 20;

    /**
     * Screen that both m_7379_ and the Done button switch back to.
     */
    protected final Screen parent;

    /**
     * Widget fields stay null until the first m_7856_; the null test on blockLightOnlyWidget there
     * tells a first build from a rebuild.
     */
    protected Checkbox blockLightOnlyWidget;
    protected Checkbox ignoreMoonPhaseWidget;
    protected Checkbox darkOverworldWidget;
    protected Checkbox darkNetherWidget;
    protected Checkbox darkEndWidget;
    protected Checkbox darkDefaultWidget;
    protected Checkbox darkSkylessWidget;
    protected Checkbox darkSkyWidget;
    protected Checkbox darkMoonWidget;
    /**
     * Numeric settings are held as text and only parsed and clamped in applyWidgetState.
     */
    protected EditBox moonPhaseIntensityWidget;
    protected EditBox skyDarknessWidget;
    protected EditBox fogDarknessWidget;
    protected EditBox cloudDarknessWidget;
    protected EditBox biomeBlacklistWidget;

    public TrulyDarkConfigScreen(Screen parent) {
        super(Component.m_237115_("config.trulydark.title"));
        this.parent = parent;
    }

    /**
     * Relies on m_7856_ having run, because applyWidgetState reads every widget field.
     */
    public void m_7861_() {
        applyWidgetState();
        TrulyDark.saveConfig();
    }

    /**
     * Switches back to the parent without calling applyWidgetState or saveConfig itself.
     */
    public void m_7379_() {
        this.f_96541_.m_91152_(this.parent);
    }

    protected void m_7856_() {
        // Rebuilt widgets are seeded from the TrulyDark fields, so pending edits must be copied
        // into those fields first or they would be lost.
        if (this.blockLightOnlyWidget != null) applyWidgetState();
        // Checkbox rows start at y 22 and step by 22, placing the nine of them at 22, 44, up to
        // 198.
        int y = ROW_SPACING;
        this.blockLightOnlyWidget = addCheckbox(y, "block_light_only", TrulyDark.blockLightOnly);
        y += ROW_SPACING;
        this.ignoreMoonPhaseWidget = addCheckbox(y, "ignore_moon_phase", TrulyDark.ignoreMoonPhase);
        y += ROW_SPACING;
        this.darkOverworldWidget = addCheckbox(y, "dark_overworld", TrulyDark.darkOverworld);
        y += ROW_SPACING;
        this.darkNetherWidget = addCheckbox(y, "dark_nether", TrulyDark.darkNether);
        y += ROW_SPACING;
        this.darkEndWidget = addCheckbox(y, "dark_end", TrulyDark.darkEnd);
        y += ROW_SPACING;
        this.darkDefaultWidget = addCheckbox(y, "dark_default", TrulyDark.darkDefault);
        y += ROW_SPACING;
        this.darkSkylessWidget = addCheckbox(y, "dark_skyless", TrulyDark.darkSkyless);
        y += ROW_SPACING;
        this.darkSkyWidget = addCheckbox(y, "dark_sky", TrulyDark.darkSky);
        y += ROW_SPACING;
        this.darkMoonWidget = addCheckbox(y, "dark_moon", TrulyDark.darkMoon);
        // A wider gap of 26 separates the text boxes from the checkboxes: moon phase at 224, then
        // sky 246, fog 268, cloud 290 and the blacklist at 312.
        y += 26;
        this.moonPhaseIntensityWidget = new EditBox(this.f_96547_, this.f_96543_ / 2 - ROW_WIDTH / 2, y, ROW_WIDTH, ROW_HEIGHT, Component.m_237115_("config.trulydark.label.moon_phase_intensity"));
        this.moonPhaseIntensityWidget.m_94199_(8);
        // Seeded with Double.toString of the field, e.g. 0.5 shows as "0.5".
        this.moonPhaseIntensityWidget.m_94144_(Double.toString(TrulyDark.moonPhaseIntensity));
        this.moonPhaseIntensityWidget.m_257544_(Tooltip.m_257550_(Component.m_237115_("config.trulydark.help.moon_phase_intensity")));
        m_142416_(this.moonPhaseIntensityWidget);
        y += ROW_SPACING;
        this.skyDarknessWidget = new EditBox(this.f_96547_, this.f_96543_ / 2 - ROW_WIDTH / 2, y, ROW_WIDTH, ROW_HEIGHT, Component.m_237115_("config.trulydark.label.sky_darkness"));
        this.skyDarknessWidget.m_94199_(8);
        this.skyDarknessWidget.m_94144_(Double.toString(TrulyDark.skyDarkness));
        this.skyDarknessWidget.m_257544_(Tooltip.m_257550_(Component.m_237115_("config.trulydark.help.sky_darkness")));
        m_142416_(this.skyDarknessWidget);
        y += ROW_SPACING;
        this.fogDarknessWidget = new EditBox(this.f_96547_, this.f_96543_ / 2 - ROW_WIDTH / 2, y, ROW_WIDTH, ROW_HEIGHT, Component.m_237115_("config.trulydark.label.fog_darkness"));
        this.fogDarknessWidget.m_94199_(8);
        this.fogDarknessWidget.m_94144_(Double.toString(TrulyDark.fogDarkness));
        this.fogDarknessWidget.m_257544_(Tooltip.m_257550_(Component.m_237115_("config.trulydark.help.fog_darkness")));
        m_142416_(this.fogDarknessWidget);
        y += ROW_SPACING;
        this.cloudDarknessWidget = new EditBox(this.f_96547_, this.f_96543_ / 2 - ROW_WIDTH / 2, y, ROW_WIDTH, ROW_HEIGHT, Component.m_237115_("config.trulydark.label.cloud_darkness"));
        this.cloudDarknessWidget.m_94199_(8);
        this.cloudDarknessWidget.m_94144_(Double.toString(TrulyDark.cloudDarkness));
        this.cloudDarknessWidget.m_257544_(Tooltip.m_257550_(Component.m_237115_("config.trulydark.help.cloud_darkness")));
        m_142416_(this.cloudDarknessWidget);
        y += ROW_SPACING;
        this.biomeBlacklistWidget = new EditBox(this.f_96547_, this.f_96543_ / 2 - ROW_WIDTH / 2, y, ROW_WIDTH, ROW_HEIGHT, Component.m_237115_("config.trulydark.label.biome_blacklist"));
        this.biomeBlacklistWidget.m_94199_(1024);
        // A null blacklist is shown as empty text rather than passed to the box.
        this.biomeBlacklistWidget.m_94144_(TrulyDark.biomeBlacklistRaw == null ? "" : TrulyDark.biomeBlacklistRaw);
        this.biomeBlacklistWidget.m_257544_(Tooltip.m_257550_(Component.m_237115_("config.trulydark.help.biome_blacklist")));
        m_142416_(this.biomeBlacklistWidget);

        // Done repeats the apply-and-save of m_7861_ before leaving; it sits ROW_SPACING above the
        // bottom, e.g. y 338 on a screen 360 high.
        m_142416_(Button.m_253074_(CommonComponents.f_130655_, buttonWidget -> {
            applyWidgetState();
            TrulyDark.saveConfig();
            this.f_96541_.m_91152_(this.parent);
        }).m_252987_(this.f_96543_ / 2 - ROW_WIDTH / 2, this.f_96544_ - ROW_SPACING, ROW_WIDTH, ROW_HEIGHT).m_253136_());
    }

    /**
     * Builds the translation keys from the suffix, e.g. "dark_end" gives
     * "config.trulydark.label.dark_end" and "config.trulydark.help.dark_end", and returns the
     * checkbox so the caller can keep it for applyWidgetState.
     */
    private Checkbox addCheckbox(int y, String key, boolean value) {
        Checkbox cb = new Checkbox(this.f_96543_ / 2 - ROW_WIDTH / 2, y, ROW_WIDTH, ROW_HEIGHT, Component.m_237115_("config.trulydark.label." + key), value);
        cb.m_257544_(Tooltip.m_257550_(Component.m_237115_("config.trulydark.help." + key)));
        m_142416_(cb);
        return cb;
    }

    /**
     * Checkboxes and the blacklist text always overwrite their fields, and the blacklist is stored
     * untrimmed. Each number is trimmed and clamped to [0, 1], so "1.5" stores 1.0 and "-2" stores
     * 0.0. Text that fails to parse, or NaN, leaves that field's previous value.
     */
    private void applyWidgetState() {
        // Each checkbox overwrites its field, whether or not it changed.
        TrulyDark.blockLightOnly = this.blockLightOnlyWidget.m_93840_();
        TrulyDark.ignoreMoonPhase = this.ignoreMoonPhaseWidget.m_93840_();
        TrulyDark.darkOverworld = this.darkOverworldWidget.m_93840_();
        TrulyDark.darkNether = this.darkNetherWidget.m_93840_();
        TrulyDark.darkEnd = this.darkEndWidget.m_93840_();
        TrulyDark.darkDefault = this.darkDefaultWidget.m_93840_();
        TrulyDark.darkSkyless = this.darkSkylessWidget.m_93840_();
        TrulyDark.darkSky = this.darkSkyWidget.m_93840_();
        TrulyDark.darkMoon = this.darkMoonWidget.m_93840_();
        TrulyDark.biomeBlacklistRaw = this.biomeBlacklistWidget.m_94155_();
        // Each number has its own try, so bad text in one box, such as "abc" for sky darkness,
        // leaves only that field unchanged while the boxes after it are still applied.
        try {
            double v = Double.parseDouble(this.moonPhaseIntensityWidget.m_94155_().trim());
            // The NaN test is needed because "NaN" parses and Math.min and Math.max would pass NaN
            // through; "Infinity" parses too and clamps to 1.0.
            if (!Double.isNaN(v)) TrulyDark.moonPhaseIntensity = Math.max(0.0D, Math.min(1.0D, v));
        } catch (NumberFormatException ignored) {}
        try {
            double v = Double.parseDouble(this.skyDarknessWidget.m_94155_().trim());
            if (!Double.isNaN(v)) TrulyDark.skyDarkness = Math.max(0.0D, Math.min(1.0D, v));
        } catch (NumberFormatException ignored) {}
        try {
            double v = Double.parseDouble(this.fogDarknessWidget.m_94155_().trim());
            if (!Double.isNaN(v)) TrulyDark.fogDarkness = Math.max(0.0D, Math.min(1.0D, v));
        } catch (NumberFormatException ignored) {}
        try {
            double v = Double.parseDouble(this.cloudDarknessWidget.m_94155_().trim());
            if (!Double.isNaN(v)) TrulyDark.cloudDarkness = Math.max(0.0D, Math.min(1.0D, v));
        } catch (NumberFormatException ignored) {}
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Background is drawn first so the title, widgets and warning paint over it.
        m_280273_(guiGraphics);

        // Title is centred in white at y 5, above the first checkbox row at 22.
        guiGraphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 5, 0xFFFFFF);
        // The superclass call draws the added widgets, after the title and before the warning.
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

        // Shown above the Done button when a shader mod is present.
        if (Platform.isModLoaded("iris") || Platform.isModLoaded("oculus")) {
            Component warningText = Component.m_237115_("config.trulydark.shader_warning");
            // Places the warning at height - 50, e.g. 310 on a screen 360 high, which is 28 above
            // the Done button's top at 338.
            int warningY = this.f_96544_ - ROW_SPACING - ROW_HEIGHT - 8;
            guiGraphics.m_280653_(this.f_96547_, warningText, this.f_96543_ / 2, warningY, 0xFFAA55);
        }
    }
}
