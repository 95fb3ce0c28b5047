/*
 * Builds a Cloth Config screen that edits the static settings fields on TrulyDark. build makes a
 * ConfigBuilder with TrulyDark::saveConfig as its saving runnable, then adds entries to one
 * category through the addBool, addDouble and addString helpers. Each helper reads the field's
 * current value through its getter once, when the entry is built, and passes the setter as the
 * entry's save consumer. Label and tooltip translation keys are both derived from a single setting
 * key. When iris or oculus is loaded, a text notice is added after the settings.
 */
package veldatra.trulydark.integration.cloth;

import veldatra.trulydark.Platform;
import veldatra.trulydark.TrulyDark;

import java.util.function.Consumer;
import java.util.function.Supplier;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;
import me.shedaniel.clothconfig2.impl.builders.BooleanToggleBuilder;
import me.shedaniel.clothconfig2.impl.builders.DoubleFieldBuilder;
import me.shedaniel.clothconfig2.impl.builders.StringFieldBuilder;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** Cloth Config screen for the mod's settings. */
public final class ClothIntegration {
    private ClothIntegration() {}

    /**
     * Builds a new screen on every call; parent is handed to setParentScreen as the screen Cloth
     * goes back to.
     */
    public static Screen build(Screen parent) {
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(Component.m_237115_("config.trulydark.title"))
                .setSavingRunnable(TrulyDark::saveConfig);

        ConfigEntryBuilder entries = builder.entryBuilder();
        // The category reuses the screen title's translation key as its own name.
        ConfigCategory general = builder.getOrCreateCategory(Component.m_237115_("config.trulydark.title"));

        // The boolean here is only the default offered for reset; TrulyDark.blockLightOnly changes
        // only when the save consumer runs.
        addBool(general, entries, "block_light_only", false,
                () -> TrulyDark.blockLightOnly, v -> TrulyDark.blockLightOnly = v);
        addBool(general, entries, "ignore_moon_phase", false,
                () -> TrulyDark.ignoreMoonPhase, v -> TrulyDark.ignoreMoonPhase = v);
        // setMin and setMax bound this field to 0.0..1.0, and its default of 1.0 sits at the top
        // of that range.
        addDouble(general, entries, "moon_phase_intensity", 1.0, 0.0, 1.0,
                () -> TrulyDark.moonPhaseIntensity, v -> TrulyDark.moonPhaseIntensity = v);

        addBool(general, entries, "dark_overworld", true,
                () -> TrulyDark.darkOverworld, v -> TrulyDark.darkOverworld = v);
        addBool(general, entries, "dark_nether", true,
                () -> TrulyDark.darkNether, v -> TrulyDark.darkNether = v);
        addBool(general, entries, "dark_end", true,
                () -> TrulyDark.darkEnd, v -> TrulyDark.darkEnd = v);
        addBool(general, entries, "dark_default", true,
                () -> TrulyDark.darkDefault, v -> TrulyDark.darkDefault = v);
        addBool(general, entries, "dark_skyless", true,
                () -> TrulyDark.darkSkyless, v -> TrulyDark.darkSkyless = v);

        addBool(general, entries, "dark_sky", true,
                () -> TrulyDark.darkSky, v -> TrulyDark.darkSky = v);
        addBool(general, entries, "dark_moon", true,
                () -> TrulyDark.darkMoon, v -> TrulyDark.darkMoon = v);
        // The three darkness values share a 0.3 default and the same 0.0..1.0 bounds; these
        // defaults match the ones in YaclIntegration.
        addDouble(general, entries, "sky_darkness", 0.3, 0.0, 1.0,
                () -> TrulyDark.skyDarkness, v -> TrulyDark.skyDarkness = v);
        addDouble(general, entries, "fog_darkness", 0.3, 0.0, 1.0,
                () -> TrulyDark.fogDarkness, v -> TrulyDark.fogDarkness = v);
        addDouble(general, entries, "cloud_darkness", 0.3, 0.0, 1.0,
                () -> TrulyDark.cloudDarkness, v -> TrulyDark.cloudDarkness = v);

        // A null biomeBlacklistRaw is shown as "", so the field never starts from null; whatever
        // text is saved is stored back unchanged.
        addString(general, entries, "biome_blacklist", "",
                () -> TrulyDark.biomeBlacklistRaw == null ? "" : TrulyDark.biomeBlacklistRaw,
                v -> TrulyDark.biomeBlacklistRaw = v);

        // Added after all settings, so the notice appears last; either mod id is enough to show
        // it.
        if (Platform.isModLoaded("iris") || Platform.isModLoaded("oculus")) {
            general.addEntry(entries.startTextDescription(
                    Component.m_237115_("config.trulydark.shader_warning")).build());
        }

        // Nothing is added to the category after this point; the built screen is what the caller
        // opens.
        return builder.build();
    }

    /**
     * Key "dark_end" yields label key "config.trulydark.label.dark_end" and tooltip key
     * "config.trulydark.help.dark_end". getter.get() runs once here, so a field change made while
     * the screen is open is not shown.
     */
    private static void addBool(ConfigCategory category, ConfigEntryBuilder entries,
            String key, boolean defaultValue, Supplier<Boolean> getter, Consumer<Boolean> setter) {
        BooleanToggleBuilder toggle = entries.startBooleanToggle(
                Component.m_237115_("config.trulydark.label." + key), getter.get())
                .setDefaultValue(defaultValue)
                .setTooltip(Component.m_237115_("config.trulydark.help." + key))
                .setSaveConsumer(setter);
        category.addEntry(toggle.build());
    }

    /**
     * Same key scheme as addBool. Null handling is left to the caller's getter, as the
     * biome_blacklist call shows.
     */
    private static void addString(ConfigCategory category, ConfigEntryBuilder entries,
            String key, String defaultValue, Supplier<String> getter, Consumer<String> setter) {
        StringFieldBuilder field = entries.startStrField(
                Component.m_237115_("config.trulydark.label." + key), getter.get())
                .setDefaultValue(defaultValue)
                .setTooltip(Component.m_237115_("config.trulydark.help." + key))
                .setSaveConsumer(setter);
        category.addEntry(field.build());
    }

    /**
     * Like addBool, but min and max are passed on to the field builder, so each call sets its own
     * bounds.
     */
    private static void addDouble(ConfigCategory category, ConfigEntryBuilder entries,
            String key, double defaultValue, double min, double max,
            Supplier<Double> getter, Consumer<Double> setter) {
        DoubleFieldBuilder field = entries.startDoubleField(
                Component.m_237115_("config.trulydark.label." + key), getter.get())
                .setDefaultValue(defaultValue)
                .setMin(min)
                .setMax(max)
                .setTooltip(Component.m_237115_("config.trulydark.help." + key))
                .setSaveConsumer(setter);
        category.addEntry(field.build());
    }
}
