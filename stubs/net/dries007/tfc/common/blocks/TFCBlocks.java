// Stand-in for TFC's TFCBlocks: the plant block the mod names.
package net.dries007.tfc.common.blocks;

import java.util.Map;
import java.util.function.Supplier;

import net.dries007.tfc.common.blocks.plant.Plant;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class TFCBlocks
{
    private static final Block DEAD_BUSH = new Block(BlockBehaviour.Properties.m_284310_().replaceable());
    /**
     * Holds only the dead bush, where TFC maps every one of its plants to its registered block.
     */
    public static final Map<Plant, Supplier<Block>> PLANTS = Map.of(Plant.DEAD_BUSH, () -> DEAD_BUSH);
}
