// Cloth Config replacement: a number entry that keeps its old value when the typed one is unparsable or out of range.
package me.shedaniel.clothconfig2.impl.builders;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

public class DoubleFieldBuilder extends FieldBuilder<Double, DoubleFieldBuilder> {
    private double min = -Double.MAX_VALUE;
    private double max = Double.MAX_VALUE;

    public DoubleFieldBuilder(Component label, double value) {
        super(label, value);
    }

    public DoubleFieldBuilder setMin(double min) {
        this.min = min;
        return this;
    }

    public DoubleFieldBuilder setMax(double max) {
        this.max = max;
        return this;
    }

    @Override
    public AbstractConfigListEntry build() {
        EditBox box = textField();
        return new AbstractConfigListEntry(box, null, () -> {
            double typed;
            try {
                typed = Double.parseDouble(box.m_94155_().trim());
            } catch (NumberFormatException e) {
                typed = value;
            }
            // Cloth Config blocks saving on bad input; here unparsable or out-of-range text saves
            // the old value.
            saveConsumer.accept(typed >= min && typed <= max ? typed : value);
        });
    }
}
