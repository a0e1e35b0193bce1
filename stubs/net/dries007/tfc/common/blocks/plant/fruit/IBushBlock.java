// Stand-in for TFC's IBushBlock: a bush that updates itself from its block entity's tick.
package net.dries007.tfc.common.blocks.plant.fruit;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public interface IBushBlock
{
    void onUpdate(Level level, BlockPos pos, BlockState state);
}
