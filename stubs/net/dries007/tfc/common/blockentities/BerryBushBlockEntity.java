// Stand-in for TFC's BerryBushBlockEntity: a tick counter whose server tick asks its bush block to update.
package net.dries007.tfc.common.blockentities;

import net.dries007.tfc.common.blocks.plant.fruit.IBushBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class BerryBushBlockEntity extends TickCounterBlockEntity
{
    public BerryBushBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    public static void serverTick(Level level, BlockPos pos, BlockState state, BerryBushBlockEntity bush)
    {
        if (state.getBlock() instanceof IBushBlock block) block.onUpdate(level, pos, state);
    }
}
