// Minecraft 1.20.1 stand-in: a widget that can be pressed.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractButton extends AbstractWidget {
    protected AbstractButton(Component message) {
        super(message);
    }

    public abstract void m_5691_();
}
