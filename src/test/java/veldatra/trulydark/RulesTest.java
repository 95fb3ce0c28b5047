/*
 * Checks the rules beneath the jobs: which levels are dark, how night, moon and settings set the
 * multipliers, when sky light dims, that darken keeps alpha and never brightens, the fog floor,
 * bad config values and a failing save, and Escape in the wizard.
 */
package veldatra.trulydark;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.List;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import standin.Console;

/** The rules the jobs rest on. */
class RulesTest extends GameTest {
    @Test
    void darknessFollowsEachDimensionToggleSkyLightAndTheBiomeBlacklist() {
        String[] dimensions = {"overworld", "the_nether", "the_end", "mod:sky", "mod:cave"};
        // Even-indexed dimensions get on and odd ones !on, so each is expected dark exactly when
        // on matches its parity.
        for (boolean on : new boolean[] {true, false}) {
            TrulyDark.darkOverworld = TrulyDark.darkEnd = TrulyDark.darkSkyless = on;
            TrulyDark.darkNether = TrulyDark.darkDefault = !on;
            for (int i = 0; i < dimensions.length; i++) {
                assertEquals(on == (i % 2 == 0), TrulyDark.isDark(Console.level(dimensions[i], i == 4)), dimensions[i]);
            }
        }
        TrulyDark.darkOverworld = true;
        ClientLevel level = world("overworld", 0);
        level.biome = new ResourceKey<>(new ResourceLocation("minecraft:deep_dark"));
        TrulyDark.biomeBlacklistRaw = " ,minecraft:swamp, , minecraft:deep_dark ,";
        assertFalse(TrulyDark.isDark(level));
        TrulyDark.biomeBlacklistRaw = "minecraft:deep";
        assertTrue(TrulyDark.isDark(level));
        TrulyDark.biomeBlacklistRaw = null;
        assertTrue(TrulyDark.isDark(level));
    }

    @Test
    void nightDarknessFollowsTheMoonAndItsSettings() {
        ClientLevel level = world("overworld", 18000);
        assertEquals(1.0F, TrulyDark.skyMultiplier(level));
        // At 18000 night is full but the moon term is 1, giving 1.0; halving its weight leaves
        // darkness 0.5, so 1 - 0.7 * 0.5 = 0.65.
        TrulyDark.moonPhaseIntensity = 0.5;
        assertEquals(0.65F, TrulyDark.skyMultiplier(level), 1e-6);
        TrulyDark.ignoreMoonPhase = true;
        // Ignoring the phase restores full darkness, so clouds drop to their 0.3 floor.
        assertEquals(0.3F, TrulyDark.cloudMultiplier(level), 1e-6);
        level.dayTime = 6000;
        assertEquals(1.0F, TrulyDark.fogMultiplier(level));
        assertEquals(0.3F, TrulyDark.skyMultiplier(world("the_end", 6000)), 1e-6);
        TrulyDark.darkSky = false;
        assertEquals(1.0F, TrulyDark.cloudMultiplier(world("overworld", 114000)));
    }

    @Test
    void skyLightIsDarkenedOnlyWithDarkMoonAndNotBlockLightOnly() {
        // At full darkness sky light 15 contributes nothing until blockLightOnly or turning
        // darkMoon off restores it.
        assertEquals(0xFF000000, pixel(0, 15));
        TrulyDark.blockLightOnly = true;
        assertNotEquals(0xFF000000, pixel(0, 15));
        TrulyDark.blockLightOnly = false;
        TrulyDark.darkMoon = false;
        assertNotEquals(0xFF000000, pixel(0, 15));
    }

    @Test
    void darkenNeverBrightensAndKeepsAlpha() {
        // Rendering a frame first fills the target table that darken reads.
        pixel(0, 0);
        assertEquals(0x80102030, TrulyDark.darken(0x80102030, 15, 15));
        assertEquals(0x80000000, TrulyDark.darken(0x80102030, 0, 0));
    }

    @Test
    void fogNeverDropsBelowTheFloor() {
        TrulyDark.fogDarkness = 0.0;
        for (String dimension : List.of("overworld", "the_nether", "the_end")) {
            world(dimension, 114000);
            Vec3 fog = fog();
            assertEquals(0.03, Math.min(fog.f_82479_, fog.f_82481_), 1e-6, dimension);
            assertEquals(0.03, Math.max(fog.f_82479_, fog.f_82481_), 1e-6, dimension);
        }
    }

    @Test
    void configKeepsDefaultsForMissingOrUnparsableValuesAndSavingNeverThrows() throws Exception {
        Files.createDirectories(file().getParent());
        // " 0.5" parses after trimming, "dim" and "maybe" keep their defaults, and the file's
        // existence means no prompt.
        Files.writeString(file(), "sky_darkness=dim\ndark_sky=maybe\nfog_darkness= 0.5\n");
        new TrulyDark();
        assertEquals(List.of(0.3, 0.5, 0.3), List.of(TrulyDark.skyDarkness, TrulyDark.fogDarkness, TrulyDark.cloudDarkness));
        assertTrue(TrulyDark.darkSky);
        assertFalse(TrulyDark.consumeSetupPrompt());
        Files.delete(file());
        // A directory in place of the file makes the write fail, which saveConfig must log rather
        // than throw.
        Files.createDirectory(file());
        assertDoesNotThrow(TrulyDark::saveConfig);
    }

    @Test
    void escInTheWizardAppliesCavesOnly() {
        mc.m_91152_(new TrulyDarkSetupScreen(new TitleScreen()));
        mc.screen.m_7379_();
        assertFalse(TrulyDark.darkSky);
        assertEquals(1.0, TrulyDark.skyDarkness);
        assertTrue(Files.exists(file()));
        assertInstanceOf(TitleScreen.class, mc.screen);
    }
}
