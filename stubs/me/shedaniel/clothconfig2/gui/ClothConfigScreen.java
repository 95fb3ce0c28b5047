// Cloth Config replacement: the screen: one widget or text line per entry, and a save button.
package me.shedaniel.clothconfig2.gui;

import java.util.List;
import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ClothConfigScreen extends Screen {
    private final Screen parent;
    private final List<AbstractConfigListEntry> entries;
    private final Runnable savingRunnable;

    public ClothConfigScreen(Component title, Screen parent, List<AbstractConfigListEntry> entries, Runnable savingRunnable) {
        super(title);
        this.parent = parent;
        this.entries = entries;
        this.savingRunnable = savingRunnable;
    }

    @Override
    protected void m_7856_() {
        entries.stream().filter(e -> e.widget != null).forEach(e -> m_142416_(e.widget));
        m_142416_(Button.m_253074_(Component.m_237115_("text.cloth-config.save_and_done"), b -> {
            entries.forEach(e -> e.save.run());
            savingRunnable.run();
            f_96541_.m_91152_(parent);
        }).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        entries.stream().filter(e -> e.text != null).forEach(e -> graphics.m_280653_(f_96547_, e.text, f_96543_ / 2, 0, 0xFFFFFF));
    }

    @Override
    public void m_7379_() {
        // Returns to the parent without saving or asking, whereas Cloth Config asks first when
        // edits are unsaved.
        f_96541_.m_91152_(parent);
    }
}
