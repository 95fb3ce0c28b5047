// YACL v3 replacement: a text field.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;

/**
 * Exposes a vanilla text box; YACL draws its own controller widget.
 */
public class StringControllerBuilder implements ControllerBuilder<String> {
    private final EditBox box;

    private StringControllerBuilder(Option<String> option) {
        box = ControllerBuilder.textField(option);
    }

    public static StringControllerBuilder create(Option<String> option) {
        return new StringControllerBuilder(option);
    }

    @Override
    public AbstractWidget widget() {
        return box;
    }

    @Override
    public String value() {
        return box.m_94155_();
    }
}
