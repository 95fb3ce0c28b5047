// Cloth Config replacement: a text entry.
package me.shedaniel.clothconfig2.impl.builders;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

public class StringFieldBuilder extends FieldBuilder<String, StringFieldBuilder> {
    public StringFieldBuilder(Component label, String value) {
        super(label, value);
    }

    @Override
    public AbstractConfigListEntry build() {
        EditBox box = textField();
        return new AbstractConfigListEntry(box, null, () -> saveConsumer.accept(box.m_94155_()));
    }
}
