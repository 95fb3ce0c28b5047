// Minecraft 1.20.1 stand-in: the client, its screen, level, player and task queue.
package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.Queue;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.util.profiling.ProfilerFiller;

public class Minecraft {
    private static Minecraft instance;
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_ = new LocalPlayer();
    public Screen screen;
    public final GameRenderer gameRenderer;
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public Minecraft() {
        instance = this;
        gameRenderer = new GameRenderer(this);
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public void m_91152_(Screen next) {
        if (screen != null) {
            screen.m_7861_();
        }
        screen = next;
        if (next != null) {
            // A fixed 320 by 240 size, where the game uses the window's scaled size.
            next.m_6575_(this, 320, 240);
        }
    }

    public void m_6937_(Runnable task) {
        // Queued tasks run only when runTasks is called.
        tasks.add(task);
    }

    public void runTasks() {
        while (!tasks.isEmpty()) {
            tasks.poll().run();
        }
    }

    public ProfilerFiller m_91307_() {
        return new ProfilerFiller() {};
    }
}
