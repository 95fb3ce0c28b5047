// YACL v3 replacement: a toggle.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Checkbox;

public class BooleanControllerBuilder implements ControllerBuilder<Boolean> {
    private final Checkbox box;

    private BooleanControllerBuilder(Option<Boolean> option) {
        // A plain Minecraft checkbox here, not YACL's own toggle controller.
        box = new Checkbox(0, 0, 0, 0, option.name, option.getter.get());
    }

    public static BooleanControllerBuilder create(Option<Boolean> option) {
        return new BooleanControllerBuilder(option);
    }

    @Override
    public AbstractWidget widget() {
        return box;
    }

    @Override
    public Boolean value() {
        return box.m_93840_();
    }
}
