// Minecraft 1.20.1 stand-in: a widget with a label.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    public final Component message;

    protected AbstractWidget(Component message) {
        this.message = message;
    }

    /**
     * The tooltip is dropped here; the game's widget keeps it and shows it on hover.
     */
    public void m_257544_(Tooltip tooltip) {
    }
}
