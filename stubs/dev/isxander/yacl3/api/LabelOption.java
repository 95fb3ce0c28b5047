// YACL v3 replacement: a text line among the options.
package dev.isxander.yacl3.api;

import net.minecraft.network.chat.Component;

public class LabelOption extends Option<Component> {
    private LabelOption(Component text) {
        super(text, null, null, null);
    }

    public static LabelOption create(Component text) {
        return new LabelOption(text);
    }
}
