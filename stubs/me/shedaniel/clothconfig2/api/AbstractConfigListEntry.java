// Cloth Config replacement: an entry: a widget or a text line, and how it saves.
package me.shedaniel.clothconfig2.api;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class AbstractConfigListEntry {
    public final AbstractWidget widget;
    public final Component text;
    public final Runnable save;

    public AbstractConfigListEntry(AbstractWidget widget, Component text, Runnable save) {
        this.widget = widget;
        this.text = text;
        this.save = save;
    }
}
