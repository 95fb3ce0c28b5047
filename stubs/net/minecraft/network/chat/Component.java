// Minecraft 1.20.1 stand-in: a text component.
package net.minecraft.network.chat;

public interface Component {
    String m_6111_();

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key);
    }
}
