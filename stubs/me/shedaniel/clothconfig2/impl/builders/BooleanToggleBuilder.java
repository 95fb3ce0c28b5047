// Cloth Config replacement: a toggle entry.
package me.shedaniel.clothconfig2.impl.builders;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.network.chat.Component;

public class BooleanToggleBuilder extends FieldBuilder<Boolean, BooleanToggleBuilder> {
    public BooleanToggleBuilder(Component label, boolean value) {
        super(label, value);
    }

    @Override
    public AbstractConfigListEntry build() {
        // Cloth Config shows a Yes/No button; this uses a vanilla checkbox.
        Checkbox box = new Checkbox(0, 0, 0, 0, label, value);
        return new AbstractConfigListEntry(box, null, () -> saveConsumer.accept(box.m_93840_()));
    }
}
