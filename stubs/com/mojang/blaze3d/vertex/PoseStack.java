// Minecraft 1.20.1 stand-in: the matrix stack.
package com.mojang.blaze3d.vertex;

/**
 * Empty here; Minecraft's holds a matrix stack.
 */
public class PoseStack {
}
