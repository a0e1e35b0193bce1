// Stand-in for Minecraft's Shapes: the full block.
package net.minecraft.world.phys.shapes;

public final class Shapes
{
    public static VoxelShape m_83144_() { return new VoxelShape(0, 0, 0, 1, 1, 1); }
}
