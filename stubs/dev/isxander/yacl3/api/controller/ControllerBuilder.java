// YACL v3 replacement: builds an option's widget and reads its value back.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;

public interface ControllerBuilder<T> {
    AbstractWidget widget();

    T value();

    static EditBox textField(Option<?> option) {
        EditBox box = new EditBox(null, 0, 0, 0, 0, option.name);
        box.m_94144_(String.valueOf(option.getter.get()));
        return box;
    }
}
