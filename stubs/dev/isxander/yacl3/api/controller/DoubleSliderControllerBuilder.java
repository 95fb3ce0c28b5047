// YACL v3 replacement: a slider that takes a typed number, clamped to its range and snapped to its step.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;

public class DoubleSliderControllerBuilder implements ControllerBuilder<Double> {
    private final Option<Double> option;
    private final EditBox box;
    private double min;
    /**
     * Defaults to 0 to 1 by 0.01 here; YACL's builder needs range and step given.
     */
    private double max = 1.0;
    private double step = 0.01;

    private DoubleSliderControllerBuilder(Option<Double> option) {
        this.option = option;
        this.box = ControllerBuilder.textField(option);
    }

    public static DoubleSliderControllerBuilder create(Option<Double> option) {
        return new DoubleSliderControllerBuilder(option);
    }

    public DoubleSliderControllerBuilder range(Double min, Double max) {
        this.min = min;
        this.max = max;
        return this;
    }

    public DoubleSliderControllerBuilder step(Double step) {
        this.step = step;
        return this;
    }

    @Override
    public AbstractWidget widget() {
        return box;
    }

    @Override
    public Double value() {
        double typed;
        try {
            typed = Double.parseDouble(box.m_94155_().trim());
        } catch (NumberFormatException e) {
            // Typed text is read here, which YACL's slider does not take; a non-number keeps the
            // current value.
            return option.getter.get();
        }
        if (Double.isNaN(typed)) return option.getter.get();
        double snapped = min + Math.round((Math.max(min, Math.min(max, typed)) - min) / step) / (1.0 / step);
        return Math.min(max, snapped);
    }
}
