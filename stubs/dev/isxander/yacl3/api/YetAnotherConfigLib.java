// YACL v3 replacement: a config: its title, options and save action.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.gui.YACLScreen;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class YetAnotherConfigLib {
    private final Builder builder;

    private YetAnotherConfigLib(Builder builder) {
        this.builder = builder;
    }

    public static Builder createBuilder() {
        return new Builder();
    }

    public Screen generateScreen(Screen parent) {
        return new YACLScreen(builder.title, parent, builder.options, builder.save);
    }

    public static class Builder {
        private final List<Option<?>> options = new ArrayList<>();
        private Component title;
        private Runnable save = () -> {};

        public Builder title(Component title) {
            this.title = title;
            return this;
        }

        public Builder category(ConfigCategory category) {
            // Flattens every category into one option list, where YACL keeps categories apart.
            options.addAll(category.options);
            return this;
        }

        public Builder save(Runnable save) {
            this.save = save;
            return this;
        }

        /**
         * No check for a missing title or categories, which YACL's build rejects.
         */
        public YetAnotherConfigLib build() {
            return new YetAnotherConfigLib(this);
        }
    }
}
