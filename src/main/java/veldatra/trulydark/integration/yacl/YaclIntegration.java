/*
 * Builds the same settings screen with YACL instead of Cloth. One category gets an option for each
 * setting through the bool, doubleSlider and string helpers, and each option binds a default, a
 * getter and a setter to a TrulyDark static field. The finished config saves through
 * TrulyDark::saveConfig and produces its screen with generateScreen(parent). Keys, defaults and
 * order match ClothIntegration. The one difference is that the number settings are sliders with a
 * fixed 0.0..1.0 range.
 */
package veldatra.trulydark.integration.yacl;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.LabelOption;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.BooleanControllerBuilder;
import dev.isxander.yacl3.api.controller.DoubleSliderControllerBuilder;
import dev.isxander.yacl3.api.controller.StringControllerBuilder;

import veldatra.trulydark.Platform;
import veldatra.trulydark.TrulyDark;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** YACL screen for the mod's settings. */
public final class YaclIntegration {
    private YaclIntegration() {}

    /**
     * Builds a new screen on every call; parent is passed to generateScreen.
     */
    public static Screen build(Screen parent) {
        // The order of the option calls is the order on screen. Keep keys and defaults in step
        // with ClothIntegration, so both screens write the same fields with the same resets.
        ConfigCategory.Builder category = ConfigCategory.createBuilder()
                .name(Component.m_237115_("config.trulydark.title"))
                .option(bool("block_light_only", false,
                        () -> TrulyDark.blockLightOnly, v -> TrulyDark.blockLightOnly = v))
                .option(bool("ignore_moon_phase", false,
                        () -> TrulyDark.ignoreMoonPhase, v -> TrulyDark.ignoreMoonPhase = v))
                .option(doubleSlider("moon_phase_intensity", 1.0,
                        () -> TrulyDark.moonPhaseIntensity, v -> TrulyDark.moonPhaseIntensity = v))
                .option(bool("dark_overworld", true,
                        () -> TrulyDark.darkOverworld, v -> TrulyDark.darkOverworld = v))
                .option(bool("dark_nether", true,
                        () -> TrulyDark.darkNether, v -> TrulyDark.darkNether = v))
                .option(bool("dark_end", true,
                        () -> TrulyDark.darkEnd, v -> TrulyDark.darkEnd = v))
                .option(bool("dark_default", true,
                        () -> TrulyDark.darkDefault, v -> TrulyDark.darkDefault = v))
                .option(bool("dark_skyless", true,
                        () -> TrulyDark.darkSkyless, v -> TrulyDark.darkSkyless = v))
                .option(bool("dark_sky", true,
                        () -> TrulyDark.darkSky, v -> TrulyDark.darkSky = v))
                .option(bool("dark_moon", true,
                        () -> TrulyDark.darkMoon, v -> TrulyDark.darkMoon = v))
                .option(doubleSlider("sky_darkness", 0.3,
                        () -> TrulyDark.skyDarkness, v -> TrulyDark.skyDarkness = v))
                .option(doubleSlider("fog_darkness", 0.3,
                        () -> TrulyDark.fogDarkness, v -> TrulyDark.fogDarkness = v))
                .option(doubleSlider("cloud_darkness", 0.3,
                        () -> TrulyDark.cloudDarkness, v -> TrulyDark.cloudDarkness = v))
                .option(string("biome_blacklist", "",
                        () -> TrulyDark.biomeBlacklistRaw == null ? "" : TrulyDark.biomeBlacklistRaw,
                        v -> TrulyDark.biomeBlacklistRaw = v));

        // The category builder is still open here, so the label lands after the settings; it must
        // be added before category.build() below.
        if (Platform.isModLoaded("iris") || Platform.isModLoaded("oculus")) {
            category.option(LabelOption.create(Component.m_237115_("config.trulydark.shader_warning")));
        }

        // The title key is the same one used for the category name, as in the Cloth screen.
        return YetAnotherConfigLib.createBuilder()
                .title(Component.m_237115_("config.trulydark.title"))
                .category(category.build())
                .save(TrulyDark::saveConfig)
                .build()
                .generateScreen(parent);
    }

    /**
     * binding(defaultValue, getter, setter) gives YACL the reset value, a way to read the field's
     * current value and a way to write edits back. Labels and descriptions use the same
     * "config.trulydark.label." and "config.trulydark.help." prefixes as ClothIntegration.
     */
    private static Option<Boolean> bool(String key, boolean defaultValue,
            Supplier<Boolean> getter, Consumer<Boolean> setter) {
        return Option.<Boolean>createBuilder()
                .name(Component.m_237115_("config.trulydark.label." + key))
                .description(OptionDescription.of(Component.m_237115_("config.trulydark.help." + key)))
                .binding(defaultValue, getter, setter)
                .controller(BooleanControllerBuilder::create)
                .build();
    }

    /**
     * Same pattern as bool with a text controller; callers map null to "" in their getter.
     */
    private static Option<String> string(String key, String defaultValue,
            Supplier<String> getter, Consumer<String> setter) {
        return Option.<String>createBuilder()
                .name(Component.m_237115_("config.trulydark.label." + key))
                .description(OptionDescription.of(Component.m_237115_("config.trulydark.help." + key)))
                .binding(defaultValue, getter, setter)
                .controller(StringControllerBuilder::create)
                .build();
    }

    /**
     * Unlike addDouble, there are no bounds parameters, so every caller gets the same slider.
     */
    private static Option<Double> doubleSlider(String key, double defaultValue,
            Supplier<Double> getter, Consumer<Double> setter) {
        // The slider runs from 0.0 to 1.0 in 0.05 steps. The 0.3 default is step 6 and 1.0 is step
        // 20, so every default used here lands on a step.
        return Option.<Double>createBuilder()
                .name(Component.m_237115_("config.trulydark.label." + key))
                .description(OptionDescription.of(Component.m_237115_("config.trulydark.help." + key)))
                .binding(defaultValue, getter, setter)
                .controller(opt -> DoubleSliderControllerBuilder.create(opt)
                        .range(0.0, 1.0)
                        .step(0.05))
                .build();
    }
}
