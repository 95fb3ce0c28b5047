// Minecraft 1.20.1 stand-in: the title screen.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class TitleScreen extends Screen {
    public TitleScreen() {
        super(Component.m_237115_("Title screen"));
    }

    @Override
    protected void m_7856_() {
    }
}
