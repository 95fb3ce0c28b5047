// Stand-in for the host's client: starts the game with the mod and takes one command per line from standard input.
package standin;

import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.vertex.PoseStack;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import veldatra.trulydark.TrulyDark;

/**
 * Reads --gameDir and --mods pairs from the arguments (an unpaired trailing argument is skipped),
 * registers trulydark plus the listed mods, installs an overworld level before constructing
 * TrulyDark, passes a TitleScreen to m_91152_ and prints the screen. Each later stdin line, until
 * end of input or "quit", is split into at most three words and run as one command. A
 * RuntimeException is printed instead of ending the loop, queued tasks then run, and the screen is
 * printed again only if a different instance is now current.
 */
public final class Console {
    private Console() {}

    static void run(String[] args) throws Exception {
        Set<String> mods = new HashSet<>(Set.of("trulydark"));
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--gameDir")) {
                FMLPaths.gameDir = Path.of(args[i + 1]);
            } else if (args[i].equals("--mods")) {
                mods.addAll(List.of(args[i + 1].split(",")));
            }
        }
        new ModList(mods);
        Minecraft mc = new Minecraft();
        mc.f_91073_ = level("overworld", false);
        new TrulyDark();
        mc.m_91152_(new TitleScreen());
        mc.runTasks();
        print(mc.screen);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            Screen before = mc.screen;
            String[] w = line.trim().split(" ", 3);
            try {
                command(mc, w);
            } catch (RuntimeException e) {
                System.out.println("? " + line + " (" + e + ")");
            }
            mc.runTasks();
            if (mc.screen != before) {
                print(mc.screen);
            }
        }
    }

    private static void command(Minecraft mc, String[] w) {
        ClientLevel level = mc.f_91073_;
        switch (w[0]) {
            case "screen" -> print(mc.screen);
            case "click" -> ((AbstractButton) widget(mc, w[1])).m_5691_();
            case "type" -> ((EditBox) widget(mc, w[1])).m_94144_(w.length > 2 ? w[2] : "");
            case "esc" -> mc.screen.m_7379_();
            case "config" -> mc.m_91152_(ModLoadingContext.get().getExtension(ConfigScreenHandler.ConfigScreenFactory.class)
                    .screenFunction().apply(mc, mc.screen));
            case "world" -> mc.f_91073_ = level(w[1], w.length > 2 && w[2].equals("skyless"));
            case "time" -> level.dayTime = Long.parseLong(w[1]);
            case "biome" -> level.biome = new ResourceKey<>(new ResourceLocation(w[1]));
            case "frame" -> {
                mc.gameRenderer.f_109074_.m_109880_();
                mc.gameRenderer.m_109089_(1.0F, 0L, new PoseStack());
                System.out.println("sky " + level.m_171660_(new Vec3(0, 0, 0), 1.0F));
                System.out.println("cloud " + level.m_104808_(1.0F));
                System.out.println("fog " + level.m_104583_().m_5927_(new Vec3(0.75, 0.85, 1.0), level.m_104805_(1.0F)));
                NativeImage image = mc.gameRenderer.f_109074_.f_109870_.f_117977_;
                for (int[] p : new int[][] {{0, 0}, {15, 0}, {0, 15}, {15, 15}}) {
                    System.out.printf("lightmap block %d sky %d: %08X%n", p[0], p[1], image.m_84985_(p[0], p[1]));
                }
            }
            default -> System.out.println("? see the README");
        }
    }

    private static AbstractWidget widget(Minecraft mc, String index) {
        return mc.screen.m_6702_().get(Integer.parseInt(index));
    }

    public static ClientLevel level(String id, boolean skyless) {
        ResourceKey<Level> key = new ResourceKey<>(new ResourceLocation(id));
        if (key.equals(Level.f_46429_)) {
            return new ClientLevel(key, new DimensionType(false), new DimensionSpecialEffects.NetherEffects());
        }
        if (key.equals(Level.f_46430_)) {
            return new ClientLevel(key, new DimensionType(false), new DimensionSpecialEffects.EndEffects());
        }
        return new ClientLevel(key, new DimensionType(!skyless), new DimensionSpecialEffects.OverworldEffects());
    }

    private static void print(Screen screen) {
        if (screen == null) {
            System.out.println("== no screen");
            return;
        }
        System.out.println("== " + screen.f_96539_.m_6111_());
        List<AbstractWidget> widgets = screen.m_6702_();
        for (int i = 0; i < widgets.size(); i++) {
            AbstractWidget w = widgets.get(i);
            String value = w instanceof Checkbox c ? "[" + (c.m_93840_() ? "x" : " ") + "]" : w instanceof EditBox e ? "\"" + e.m_94155_() + "\"" : "";
            System.out.println(i + " " + w.getClass().getSimpleName() + " " + w.message.m_6111_() + " " + value);
        }
        GuiGraphics graphics = new GuiGraphics();
        screen.m_88315_(graphics, 0, 0, 0.0F);
        graphics.text.forEach(t -> System.out.println("  " + t));
    }
}
