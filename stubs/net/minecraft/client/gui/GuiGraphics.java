// Minecraft 1.20.1 stand-in: draws nothing; it keeps the text drawn so the console client can print it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public final List<String> text = new ArrayList<>();

    public void m_280653_(Font font, Component component, int x, int y, int color) {
        text.add(component.m_6111_());
    }
}
