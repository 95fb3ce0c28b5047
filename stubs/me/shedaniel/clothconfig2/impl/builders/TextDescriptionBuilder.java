// Cloth Config replacement: a text line.
package me.shedaniel.clothconfig2.impl.builders;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.network.chat.Component;

public class TextDescriptionBuilder {
    private final Component text;

    public TextDescriptionBuilder(Component text) {
        this.text = text;
    }

    public AbstractConfigListEntry build() {
        return new AbstractConfigListEntry(null, text, () -> {});
    }
}
