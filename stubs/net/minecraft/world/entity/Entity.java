// Stand-in for Minecraft's Entity: a position in a level.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class Entity
{
    public final Level level;
    public BlockPos position = new BlockPos(0, 64, 0);

    public Entity(Level level) { this.level = level; }

    public BlockPos m_20183_() { return position; }
}
