// Minecraft 1.20.1 stand-in: an entity.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;

public class Entity {
    /**
     * This is always a new position with no coordinates here, unlike the game's entity position.
     */
    public BlockPos m_20183_() {
        return new BlockPos();
    }
}
