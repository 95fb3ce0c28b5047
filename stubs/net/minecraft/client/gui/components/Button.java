// Minecraft 1.20.1 stand-in: a push button and its builder.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractButton {
    private final OnPress onPress;

    Button(Component message, OnPress onPress) {
        super(message);
        this.onPress = onPress;
    }

    public static Builder m_253074_(Component message, OnPress onPress) {
        return new Builder(new Button(message, onPress));
    }

    @Override
    public void m_5691_() {
        onPress.m_93750_(this);
    }

    public interface OnPress {
        void m_93750_(Button button);
    }

    public static class Builder {
        private final Button button;

        Builder(Button button) {
            this.button = button;
        }

        /**
         * Drops the position and size; widgets here have no bounds.
         */
        public Builder m_252987_(int x, int y, int width, int height) {
            return this;
        }

        public Builder m_257505_(Tooltip tooltip) {
            button.m_257544_(tooltip);
            return this;
        }

        public Button m_253136_() {
            return button;
        }
    }
}
