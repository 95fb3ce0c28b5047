/*
 * Sets up each test on a fresh client: every non-final public static field of TrulyDark goes back
 * to the value captured when this class loaded, the setup prompt is cleared, FMLPaths points at a
 * new temporary game folder, only trulydark is in the mod list, and an overworld level opens at
 * day time 114000. The helpers switch levels and read back the config file, a lightmap pixel, the
 * fog colour, screen widgets and drawn text.
 */
package veldatra.trulydark;

import com.mojang.blaze3d.vertex.PoseStack;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.FMLPaths;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.Console;

/** A fresh client with the default settings, in an empty game folder, at a new-moon midnight. */
abstract class GameTest {
    /**
     * Captured once in the static block, so a test may reassign any setting and start() undoes it.
     */
    static final Map<Field, Object> DEFAULTS = new HashMap<>();

    static {
        try {
            for (Field field : TrulyDark.class.getFields()) {
                if (!Modifier.isFinal(field.getModifiers())) {
                    DEFAULTS.put(field, field.get(null));
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @TempDir
    Path gameDir;
    Minecraft mc;

    @BeforeEach
    void start() throws Exception {
        for (Map.Entry<Field, Object> setting : DEFAULTS.entrySet()) {
            setting.getKey().set(null, setting.getValue());
        }
        // Called for its side effect: a missing-file start in an earlier test would otherwise
        // leave the prompt pending.
        TrulyDark.consumeSetupPrompt();
        FMLPaths.gameDir = gameDir;
        mods();
        mc = new Minecraft();
        world("overworld", 114000);
    }

    static void mods(String... ids) {
        Set<String> loaded = new HashSet<>(List.of(ids));
        loaded.add("trulydark");
        new ModList(loaded);
    }

    ClientLevel world(String id, long dayTime) {
        mc.f_91073_ = Console.level(id, false);
        mc.f_91073_.dayTime = dayTime;
        return mc.f_91073_;
    }

    Path file() {
        return gameDir.resolve("config/trulydark.properties");
    }

    int pixel(int block, int sky) {
        // After m_109880_, one frame is rendered with m_109089_ and the image is read at x =
        // block, y = sky.
        mc.gameRenderer.f_109074_.m_109880_();
        mc.gameRenderer.m_109089_(1.0F, 0L, new PoseStack());
        return mc.gameRenderer.f_109074_.f_109870_.f_117977_.m_84985_(block, sky);
    }

    Vec3 fog() {
        return mc.f_91073_.m_104583_().m_5927_(new Vec3(0.75, 0.85, 1.0), mc.f_91073_.m_104805_(1.0F));
    }

    @SuppressWarnings("unchecked")
    <T> T widget(int index) {
        return (T) mc.screen.m_6702_().get(index);
    }

    List<String> drawn() {
        GuiGraphics graphics = new GuiGraphics();
        mc.screen.m_88315_(graphics, 0, 0, 0.0F);
        return graphics.text;
    }
}
