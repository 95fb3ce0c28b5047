// YACL v3 replacement: a category of options.
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

public class ConfigCategory {
    final List<Option<?>> options = new ArrayList<>();

    public static Builder createBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final ConfigCategory category = new ConfigCategory();

        /**
         * The name is dropped here; YACL keeps it as the category's title.
         */
        public Builder name(Component name) {
            return this;
        }

        public Builder option(Option<?> option) {
            category.options.add(option);
            return this;
        }

        public ConfigCategory build() {
            return category;
        }
    }
}
