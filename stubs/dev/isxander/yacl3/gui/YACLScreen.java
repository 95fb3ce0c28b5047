// YACL v3 replacement: the screen: one widget or text line per option, and a save button.
package dev.isxander.yacl3.gui;

import dev.isxander.yacl3.api.Option;
import java.util.List;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Unlike YACL, there are no categories, tabs or layout: widgets are simply added in option order.
 */
public class YACLScreen extends Screen {
    private final Screen parent;
    private final List<Option<?>> options;
    private final Runnable save;

    public YACLScreen(Component title, Screen parent, List<Option<?>> options, Runnable save) {
        super(title);
        this.parent = parent;
        this.options = options;
        this.save = save;
    }

    @Override
    protected void m_7856_() {
        options.stream().filter(o -> o.controller != null).forEach(o -> m_142416_(o.controller.widget()));
        m_142416_(Button.m_253074_(Component.m_237115_("yacl.gui.save"), b -> {
            options.stream().filter(o -> o.controller != null).forEach(Option::applyValue);
            save.run();
            f_96541_.m_91152_(parent);
        }).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        options.stream().filter(o -> o.controller == null).forEach(o -> graphics.m_280653_(f_96547_, o.name, f_96543_ / 2, 0, 0xFFFFFF));
    }

    @Override
    public void m_7379_() {
        f_96541_.m_91152_(parent);
    }
}
