/*
 * Drives the mod as a player would: construction registers a config screen, a first start without
 * a file shows the setup wizard, the loaded mods choose the config screen, each form writes the
 * fields and the file, a saved file is read back, and a dark night blacks out the lightmap and
 * dims sky, clouds and fog. Each test starts from GameTest's fresh client.
 */
package veldatra.trulydark;

import static org.junit.jupiter.api.Assertions.*;

import dev.isxander.yacl3.gui.YACLScreen;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModLoadingContext;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** One test for each job the mod does. */
class JobsTest extends GameTest {
    private static final String SHADER_WARNING = "A shader mod is loaded: it may override the darkness.";

    @Test
    void loadRegistersTheConfigScreenWithForge() {
        // With no config library loaded the registered factory yields the built-in screen.
        new TrulyDark();
        Screen screen = ModLoadingContext.get().getExtension(ConfigScreenHandler.ConfigScreenFactory.class)
                .screenFunction().apply(mc, new TitleScreen());
        assertInstanceOf(TrulyDarkConfigScreen.class, screen);
    }

    @Test
    void wizardShowsOnFirstStartOnlyAndSavesThePreset() throws Exception {
        // The fresh temporary folder has no config file, so this start leaves the prompt pending
        // and the wizard appears once tasks run.
        new TrulyDark();
        mc.m_91152_(new TitleScreen());
        mc.runTasks();
        assertInstanceOf(TrulyDarkSetupScreen.class, mc.screen);
        // Widget 2 applies a preset and writes the file; the second start finds that file, so the
        // title screen stays.
        this.<Button>widget(2).m_5691_();
        assertInstanceOf(TitleScreen.class, mc.screen);
        assertTrue(TrulyDark.ignoreMoonPhase);
        assertTrue(Files.readString(file()).contains("sky_darkness=0.1"));
        new TrulyDark();
        mc.m_91152_(new TitleScreen());
        mc.runTasks();
        assertInstanceOf(TitleScreen.class, mc.screen);
    }

    @Test
    void configScreenFollowsTheModList() {
        assertInstanceOf(TrulyDarkConfigScreen.class, ConfigScreens.create(null));
        // The hyphenated id also selects Cloth Config; with both libraries loaded, YACL wins.
        mods("cloth-config");
        assertInstanceOf(ClothConfigScreen.class, ConfigScreens.create(null));
        mods("cloth_config", "yet_another_config_lib_v3");
        assertInstanceOf(YACLScreen.class, ConfigScreens.create(null));
    }

    @Test
    void builtInFormClampsNumbersKeepsUnparsableOnesAndSaves() throws Exception {
        mods("iris");
        Screen parent = new TitleScreen();
        mc.m_91152_(new TrulyDarkConfigScreen(parent));
        assertTrue(drawn().contains(SHADER_WARNING));
        // Widget 0 is the blockLightOnly checkbox, 10 to 12 the sky, fog and cloud levels, 14
        // save: " 1.5 " is trimmed and clamped to 1.0, "dark" keeps 0.3 and "-2" clamps to 0.0.
        this.<Checkbox>widget(0).m_5691_();
        this.<EditBox>widget(10).m_94144_(" 1.5 ");
        this.<EditBox>widget(11).m_94144_("dark");
        this.<EditBox>widget(12).m_94144_("-2");
        this.<Button>widget(14).m_5691_();
        assertSame(parent, mc.screen);
        assertTrue(TrulyDark.blockLightOnly);
        assertEquals(List.of(1.0, 0.3, 0.0), List.of(TrulyDark.skyDarkness, TrulyDark.fogDarkness, TrulyDark.cloudDarkness));
        assertTrue(Files.readString(file()).contains("cloud_darkness=0.0"));
    }

    @ParameterizedTest
    @ValueSource(strings = {"cloth_config", "yet_another_config_lib_v3"})
    void libraryScreenSavesTheFieldsAndTheFile(String library) throws Exception {
        mods(library, "oculus");
        Screen parent = new TitleScreen();
        mc.m_91152_(ConfigScreens.create(parent));
        assertTrue(drawn().contains(SHADER_WARNING));
        this.<Checkbox>widget(0).m_5691_();
        this.<EditBox>widget(10).m_94144_("0.6");
        // Widget 13 holds the biome blacklist; the file shows the colon escaped by
        // Properties.store.
        this.<EditBox>widget(13).m_94144_("minecraft:deep_dark");
        this.<Button>widget(14).m_5691_();
        assertSame(parent, mc.screen);
        assertTrue(TrulyDark.blockLightOnly);
        assertEquals(0.6, TrulyDark.skyDarkness);
        assertTrue(Files.readString(file()).contains("biome_blacklist=minecraft\\:deep_dark"));
    }

    @Test
    void savedConfigIsReadBackByTheNextStart() throws Exception {
        Map<Field, Object> changed = new HashMap<>();
        for (Field field : DEFAULTS.keySet()) {
            Object value = field.get(null);
            // Every setting gets a non-default value (booleans negated, doubles 0.25, the
            // blacklist "a:b"), so any key that failed to round-trip would show.
            changed.put(field, value instanceof Boolean b ? !b : value instanceof Double ? 0.25 : "a:b");
            field.set(null, changed.get(field));
        }
        TrulyDark.saveConfig();
        // start() resets the fields but keeps the same temporary folder, so the next construction
        // can only get the changes from the saved file.
        start();
        new TrulyDark();
        for (Field field : DEFAULTS.keySet()) {
            assertEquals(changed.get(field), field.get(null), field.getName());
        }
        assertFalse(TrulyDark.consumeSetupPrompt());
    }

    @Test
    void nightFrameBlacksOutTheUnlitLightmapPixel() {
        // At new-moon midnight with no light, the pixel keeps only its opaque alpha byte.
        assertEquals(0xFF000000, pixel(0, 0));
        TrulyDark.darkOverworld = false;
        assertNotEquals(0xFF000000, pixel(0, 0));
    }

    @Test
    void skyCloudsAndEachFogAreDarkerWhileTheirDimensionIsDark() {
        ClientLevel level = mc.f_91073_;
        double sky = level.m_171660_(new Vec3(0, 0, 0), 1.0F).f_82481_;
        double cloud = level.m_104808_(1.0F).f_82481_;
        TrulyDark.darkOverworld = false;
        assertTrue(sky < level.m_171660_(new Vec3(0, 0, 0), 1.0F).f_82481_);
        assertTrue(cloud < level.m_104808_(1.0F).f_82481_);
        for (String dimension : List.of("overworld", "the_nether", "the_end")) {
            world(dimension, 114000);
            // All three toggles flip together so whichever dimension is current is affected.
            TrulyDark.darkOverworld = TrulyDark.darkNether = TrulyDark.darkEnd = true;
            double dark = fog().f_82481_;
            TrulyDark.darkOverworld = TrulyDark.darkNether = TrulyDark.darkEnd = false;
            assertTrue(dark < fog().f_82481_, dimension);
        }
    }
}
