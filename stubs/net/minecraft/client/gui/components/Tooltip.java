// Minecraft 1.20.1 stand-in: a widget's tooltip.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Tooltip {
    /**
     * The text is dropped here; the game's tooltip holds it.
     */
    public static Tooltip m_257550_(Component text) {
        return new Tooltip();
    }
}
