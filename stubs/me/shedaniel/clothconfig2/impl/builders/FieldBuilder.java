// Cloth Config replacement: the part every entry builder shares.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.Consumer;
import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

@SuppressWarnings("unchecked")
public abstract class FieldBuilder<T, SELF extends FieldBuilder<T, SELF>> {
    protected final Component label;
    protected final T value;
    protected Consumer<T> saveConsumer = v -> {};

    protected FieldBuilder(Component label, T value) {
        this.label = label;
        this.value = value;
    }

    /**
     * Ignores the default; Cloth Config offers a reset button.
     */
    public SELF setDefaultValue(T defaultValue) {
        return (SELF) this;
    }

    /**
     * Ignores the tooltip; Cloth Config shows it on hover.
     */
    public SELF setTooltip(Component tooltip) {
        return (SELF) this;
    }

    public SELF setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return (SELF) this;
    }

    protected EditBox textField() {
        EditBox box = new EditBox(null, 0, 0, 0, 0, label);
        box.m_94144_(String.valueOf(value));
        return box;
    }

    public abstract AbstractConfigListEntry build();
}
