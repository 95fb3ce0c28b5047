// Minecraft 1.20.1 stand-in: the font.
package net.minecraft.client.gui;

public class Font {
}
