// Stand-in for TFC's FruitTreeSaplingBlock: a sapling that knows the plant block it grows into; no state properties of its own.
package net.dries007.tfc.common.blocks.plant.fruit;

import java.util.function.Supplier;

import net.dries007.tfc.common.blocks.ExtendedProperties;
import net.dries007.tfc.common.blocks.soil.HoeOverlayBlock;
import net.dries007.tfc.util.climate.ClimateRange;
import net.minecraft.world.level.block.Block;

/** Its growth time, climate and lifecycles serve TFC's own growth, which the coconut sapling replaces, so they are not kept. */
public abstract class FruitTreeSaplingBlock extends Block implements HoeOverlayBlock
{
    protected final Supplier<? extends Block> block;

    public FruitTreeSaplingBlock(ExtendedProperties properties, Supplier<? extends Block> block, Supplier<Integer> treeGrowthDays, Supplier<ClimateRange> climateRange, Lifecycle[] stages)
    {
        super(properties.properties());
        this.block = block;
    }
}
