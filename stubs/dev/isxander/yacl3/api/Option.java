// YACL v3 replacement: an option bound to a value, shown through its controller.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.api.controller.ControllerBuilder;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;

public class Option<T> {
    public final Component name;
    public final Supplier<T> getter;
    private final Consumer<T> setter;
    public final ControllerBuilder<T> controller;

    protected Option(Component name, Supplier<T> getter, Consumer<T> setter, Function<Option<T>, ControllerBuilder<T>> controller) {
        this.name = name;
        this.getter = getter;
        this.setter = setter;
        this.controller = controller == null ? null : controller.apply(this);
    }

    public static <T> Builder<T> createBuilder() {
        return new Builder<>();
    }

    public void applyValue() {
        setter.accept(controller.value());
    }

    public static class Builder<T> {
        private Component name;
        private Supplier<T> getter;
        private Consumer<T> setter;
        private Function<Option<T>, ControllerBuilder<T>> controller;

        public Builder<T> name(Component name) {
            this.name = name;
            return this;
        }

        /**
         * Discarded here, whereas YACL shows the description with the option.
         */
        public Builder<T> description(OptionDescription description) {
            return this;
        }

        /**
         * The default value is dropped here; YACL keeps it for resetting the option.
         */
        public Builder<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
            this.getter = getter;
            this.setter = setter;
            return this;
        }

        public Builder<T> controller(Function<Option<T>, ControllerBuilder<T>> controller) {
            this.controller = controller;
            return this;
        }

        /**
         * No check for a missing name, binding or controller, which YACL's build rejects.
         */
        public Option<T> build() {
            return new Option<>(name, getter, setter, controller);
        }
    }
}
