// Stand-in for Minecraft's Blocks: air and the empty flower pot that the mod names, and water for the host's world.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public final class Blocks
{
    public static final Block f_50016_ = new Block(Properties.m_284310_().air());
    public static final Block f_50276_ = new FlowerPotBlock(null, () -> f_50016_, Properties.m_284310_().m_60966_().m_60955_());
    public static final Block WATER = new Block(Properties.m_284310_().replaceable());
}
