/*
 * Keeps every setting in public static fields, loads them from trulydark.properties in the
 * loader's config folder when Forge constructs the mod, and writes them back in saveConfig. isDark
 * picks the current dimension's toggle and checks the player's biome. darkness turns that, the
 * level's time and its moon value into a factor from 0 to 1, which the sky, cloud and fog
 * multipliers scale toward their floors. updateLuminance recomputes enabled and a 16 by 16 target
 * table on each call, and darken reads whichever table was filled last, so updateLuminance should
 * run first in a frame.
 */
package veldatra.trulydark;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.util.Properties;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The mod: its settings, their file, and the darkness rules the mixins call.
 */
@Mod("trulydark")
public class TrulyDark {
    public static final Logger LOG = LoggerFactory.getLogger("TrulyDark");

    /**
     * Each initial value is the default, and loadConfig falls back to the current value, so these
     * stand until a file names the key.
     */
    public static boolean blockLightOnly = false;
    public static boolean ignoreMoonPhase = false;
    public static double moonPhaseIntensity = 1.0;
    public static boolean darkOverworld = true;
    public static boolean darkNether = true;
    public static boolean darkEnd = true;
    public static boolean darkDefault = true;
    public static boolean darkSkyless = true;
    public static boolean darkSky = true;
    public static boolean darkMoon = true;
    /**
     * These three are the multiplier left at full darkness, since each multiplier is 1 - (1 -
     * value) * darkness: 0.3 keeps 30 percent and 1.0 changes nothing.
     */
    public static double skyDarkness = 0.3;
    public static double fogDarkness = 0.3;
    public static double cloudDarkness = 0.3;
    /**
     * Comma-separated ids; isDark trims each entry and skips blank ones, and a null value is
     * tolerated by both isDark and saveConfig.
     */
    public static String biomeBlacklistRaw = "";

    private static boolean setupPrompt;
    private static boolean enabled;
    /** Target luminance by block light, then sky light, filled by updateLuminance. */
    private static final float[][] LUMINANCE = new float[16][16];

    /**
     * Forge constructs the mod once: the config file is read, then the config screen is registered.
     */
    public TrulyDark() {
        // Settings are loaded before the screen factory exists, so any screen opened later starts
        // from the file's values.
        loadConfig();
        // The Minecraft argument is ignored, and ConfigScreens is asked on every open, so the
        // choice follows the mods loaded at that moment.
        ModLoadingContext.get().registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory((mc, parent) -> ConfigScreens.create(parent)));
    }

    private static Path configFile() {
        return Platform.configDir().resolve("trulydark.properties");
    }

    /**
     * A missing file leaves the settings as they are and the setup prompt pending; a missing or
     * unparsable value keeps its setting.
     */
    private static void loadConfig() {
        Properties p = new Properties();
        try (Reader reader = Files.newBufferedReader(configFile())) {
            p.load(reader);
        } catch (NoSuchFileException e) {
            setupPrompt = true;
            return;
        } catch (IOException e) {
            LOG.error("[TrulyDark] Could not read the config; keeping the defaults.", e);
            return;
        }
        blockLightOnly = bool(p, "block_light_only", blockLightOnly);
        ignoreMoonPhase = bool(p, "ignore_moon_phase", ignoreMoonPhase);
        moonPhaseIntensity = number(p, "moon_phase_intensity", moonPhaseIntensity);
        darkOverworld = bool(p, "dark_overworld", darkOverworld);
        darkNether = bool(p, "dark_nether", darkNether);
        darkEnd = bool(p, "dark_end", darkEnd);
        darkDefault = bool(p, "dark_default", darkDefault);
        darkSkyless = bool(p, "dark_skyless", darkSkyless);
        darkSky = bool(p, "dark_sky", darkSky);
        darkMoon = bool(p, "dark_moon", darkMoon);
        skyDarkness = number(p, "sky_darkness", skyDarkness);
        fogDarkness = number(p, "fog_darkness", fogDarkness);
        cloudDarkness = number(p, "cloud_darkness", cloudDarkness);
        biomeBlacklistRaw = p.getProperty("biome_blacklist", biomeBlacklistRaw);
    }

    private static boolean bool(Properties p, String key, boolean fallback) {
        String value = p.getProperty(key, "").trim();
        // Trimmed and case-insensitive: " TRUE " gives true, "False" gives false, and anything
        // else, such as "maybe" or an absent key, gives the fallback.
        return value.equalsIgnoreCase("true") || (!value.equalsIgnoreCase("false") && fallback);
    }

    private static double number(Properties p, String key, double fallback) {
        try {
            // No range check here: " 0.5 " gives 0.5 and "-2" gives -2.0, while "dim" or an absent
            // key, read as "", throws and gives the fallback.
            return Double.parseDouble(p.getProperty(key, "").trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Writes all settings; a failure is logged, not thrown. */
    public static void saveConfig() {
        Properties p = new Properties();
        p.setProperty("block_light_only", String.valueOf(blockLightOnly));
        p.setProperty("ignore_moon_phase", String.valueOf(ignoreMoonPhase));
        p.setProperty("moon_phase_intensity", String.valueOf(moonPhaseIntensity));
        p.setProperty("dark_overworld", String.valueOf(darkOverworld));
        p.setProperty("dark_nether", String.valueOf(darkNether));
        p.setProperty("dark_end", String.valueOf(darkEnd));
        p.setProperty("dark_default", String.valueOf(darkDefault));
        p.setProperty("dark_skyless", String.valueOf(darkSkyless));
        p.setProperty("dark_sky", String.valueOf(darkSky));
        p.setProperty("dark_moon", String.valueOf(darkMoon));
        p.setProperty("sky_darkness", String.valueOf(skyDarkness));
        p.setProperty("fog_darkness", String.valueOf(fogDarkness));
        p.setProperty("cloud_darkness", String.valueOf(cloudDarkness));
        p.setProperty("biome_blacklist", biomeBlacklistRaw == null ? "" : biomeBlacklistRaw);
        try {
            // The folder is created first so a save into a fresh game folder has somewhere to
            // write.
            Files.createDirectories(Platform.configDir());
            try (Writer writer = Files.newBufferedWriter(configFile())) {
                // store escapes colons, so minecraft:deep_dark is written as minecraft\:deep_dark,
                // and load reverses that on the next start.
                p.store(writer, "TrulyDark");
            }
        } catch (IOException e) {
            LOG.error("[TrulyDark] Could not save the config.", e);
        }
    }

    /** True once after a start that found no config file. */
    public static boolean consumeSetupPrompt() {
        // Clearing after reading means only the first caller after a missing-file start sees true.
        boolean pending = setupPrompt;
        setupPrompt = false;
        return pending;
    }

    /**
     * The dimension's toggle decides; other dimensions use darkDefault with sky light and
     * darkSkyless without. Standing in a blacklisted biome turns it off.
     */
    public static boolean isDark(Level level) {
        boolean dark;
        // The level's key is compared with the three Level keys in turn; any other key falls to
        // the dimension type's m_63935_ flag.
        if (Level.f_46428_.equals(level.m_46472_())) {
            dark = darkOverworld;
        } else if (Level.f_46429_.equals(level.m_46472_())) {
            dark = darkNether;
        } else if (Level.f_46430_.equals(level.m_46472_())) {
            dark = darkEnd;
        } else {
            dark = level.m_6042_().m_63935_() ? darkDefault : darkSkyless;
        }
        // The && short-circuits, so the biome lookup runs only when the dimension's toggle already
        // says dark.
        return dark && !inBlacklistedBiome(level);
    }

    private static boolean inBlacklistedBiome(Level level) {
        Minecraft mc = Minecraft.m_91087_();
        if (biomeBlacklistRaw == null || mc == null || mc.f_91074_ == null) {
            return false;
        }
        // The biome is taken at the player's position; a biome without a key gives "", which no
        // entry matches because blank entries are skipped.
        String biome = level.m_204166_(mc.f_91074_.m_20183_()).m_203543_()
                .map(key -> key.m_135782_().toString()).orElse("");
        // Matching is exact after trimming: " ,minecraft:swamp, , minecraft:deep_dark ," matches
        // minecraft:deep_dark, while "minecraft:deep" matches nothing.
        for (String id : biomeBlacklistRaw.split(",")) {
            if (!id.isBlank() && id.trim().equals(biome)) {
                return true;
            }
        }
        return false;
    }

    /** Night darkness from 0 to 1: deeper by night, lighter by moonlight. */
    private static double darkness(ClientLevel level) {
        if (!isDark(level)) {
            return 0.0;
        }
        // When m_63935_ is false the level is fully dark at any time, with no time or moon term.
        if (!level.m_6042_().m_63935_()) {
            return 1.0;
        }
        // With v = m_104805_(1.0F), night is (1 - v) / 0.8 clamped to 0..1: v = 1 gives 0, v = 0.6
        // gives 0.5, and v at or below 0.2 gives 1.
        double night = Math.max(0.0, Math.min(1.0, (1.0 - level.m_104805_(1.0F)) / 0.8));
        // With night 1 and moon 0.5 the result is 0.5.
        double moon = ignoreMoonPhase ? 0.0 : level.m_46940_() * moonPhaseIntensity;
        return night * (1.0 - moon);
    }

    public static float skyMultiplier(ClientLevel level) {
        // Full darkness with skyDarkness 0.3 gives 1 - 0.7 * 1 = 0.3, darkness 0.5 gives 0.65, and
        // darkSky off gives 1.
        return darkSky ? (float) (1.0 - (1.0 - skyDarkness) * darkness(level)) : 1.0F;
    }

    public static float cloudMultiplier(ClientLevel level) {
        return darkSky ? (float) (1.0 - (1.0 - cloudDarkness) * darkness(level)) : 1.0F;
    }

    public static float fogMultiplier(ClientLevel level) {
        return (float) (1.0 - (1.0 - fogDarkness) * darkness(level));
    }

    public static double darkNetherFog() {
        // Unlike fogMultiplier this ignores time and moon: it is fogDarkness whenever the client's
        // current level is dark, else 1.0.
        return currentLevelDark() ? fogDarkness : 1.0;
    }

    public static double darkEndFog() {
        return currentLevelDark() ? fogDarkness : 1.0;
    }

    private static boolean currentLevelDark() {
        Minecraft mc = Minecraft.m_91087_();
        return mc != null && mc.f_91073_ != null && isDark(mc.f_91073_);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Fills the target luminance for each block and sky light pair, or turns the lightmap hook off
     * when there is no dark level.
     */
    public static void updateLuminance(float tickDelta, Minecraft minecraft, GameRenderer gameRenderer,
            float prevFlicker) {
        ClientLevel level = minecraft.f_91073_;
        // Recomputed on every call, so a level switch or toggle takes effect on the next frame;
        // when false the table keeps its old values.
        enabled = level != null && isDark(level);
        if (!enabled) {
            return;
        }
        // Sky light keeps full weight with blockLightOnly or without darkMoon; otherwise it fades
        // with darkness and counts for nothing at full darkness.
        double skyFactor = blockLightOnly || !darkMoon ? 1.0 : 1.0 - darkness(level);
        for (int block = 0; block < 16; block++) {
            for (int sky = 0; sky < 16; sky++) {
                // The target is the larger of the flicker-scaled block part, capped at 1, and the
                // faded sky part: block 15 with flicker 0 gives 1, while block 0 and sky 15 at
                // full darkness give 0.
                LUMINANCE[block][sky] = (float) Math.max(
                        Math.min(1.0, brightness(block) * (1.5 + prevFlicker) / 1.5),
                        brightness(sky) * skyFactor);
            }
        }
    }

    private static double brightness(int light) {
        // f / (4 - 3f) maps light 0 to 0 and 15 to 1 but stays low between: light 10 gives 0.667 /
        // 2.0, about 0.333.
        double f = light / 15.0;
        return f / (4.0 - 3.0 * f);
    }

    /** Scales a lightmap pixel (ABGR) down to its target luminance; never brightens. */
    public static int darken(int abgr, int block, int sky) {
        int r = abgr & 0xFF;
        int g = abgr >> 8 & 0xFF;
        int b = abgr >> 16 & 0xFF;
        // Rec. 709 weights give perceived brightness from 0 to 1, with red in the low byte and
        // blue in bits 16 to 23.
        double luminance = (0.2126 * r + 0.7152 * g + 0.0722 * b) / 255.0;
        double target = LUMINANCE[block][sky];
        // A pixel already at or below its target is returned as is, so darken only dims.
        if (luminance <= target) {
            return abgr;
        }
        double k = target / luminance;
        // All colour channels scale by one k and truncate while alpha stays: 0x80102030 (r 48, g
        // 32, b 16, luminance about 0.134) with target 0 gives 0x80000000.
        return abgr & 0xFF000000 | (int) (b * k) << 16 | (int) (g * k) << 8 | (int) (r * k);
    }
}
