// YACL v3 replacement: an option's description.
package dev.isxander.yacl3.api;

import net.minecraft.network.chat.Component;

public class OptionDescription {
    /**
     * Keeps no text here, unlike YACL.
     */
    public static OptionDescription of(Component... description) {
        return new OptionDescription();
    }
}
