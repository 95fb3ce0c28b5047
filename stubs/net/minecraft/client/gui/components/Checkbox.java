// Minecraft 1.20.1 stand-in: a checkbox.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Checkbox extends AbstractButton {
    private boolean selected;

    public Checkbox(int x, int y, int width, int height, Component message, boolean selected) {
        super(message);
        this.selected = selected;
    }

    @Override
    public void m_5691_() {
        selected = !selected;
    }

    public boolean m_93840_() {
        return selected;
    }
}
