/*
 * Tick counter for the coconut sapling that also keeps a stem position, saved as a long under
 * stemPos and defaulting to the entity's own position. The static helpers act on the entity at a
 * position only when it has the COCONUT_TICKING_PLANT type, and otherwise do nothing.
 */
package com.g1739.tfccoconutpatch.common.blockentities;

import net.dries007.tfc.common.blockentities.TickCounterBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class CoconutTickingPlantBlockEntity extends CoconutTickCounterBlockEntity
{
    private BlockPos stemPos;

    public static void reset(Level level, BlockPos pos)
    {
        // reset uses TFC's resetCounter, while addTicks uses the inherited increaseCounter to age
        // the counter.
        level.m_141902_(pos, ModBlockEntities.COCONUT_TICKING_PLANT.get()).ifPresent(TickCounterBlockEntity::resetCounter);
    }

    public static void addTicks(Level level, BlockPos pos, long ticks)
    {
        level.m_141902_(pos, ModBlockEntities.COCONUT_TICKING_PLANT.get()).ifPresent(entity -> entity.increaseCounter(ticks));
    }

    public static void setStemPos(Level level, BlockPos pos, BlockPos stemPos)
    {
        level.m_141902_(pos, ModBlockEntities.COCONUT_TICKING_PLANT.get()).ifPresent(entity -> entity.setStemPos(stemPos));
    }

    public CoconutTickingPlantBlockEntity(BlockPos pos, BlockState state)
    {
        super(ModBlockEntities.COCONUT_TICKING_PLANT.get(), pos, state);
        this.stemPos = pos;
    }

    @Override
    public void loadAdditional(CompoundTag nbt)
    {
        // Without a saved stemPos the value falls back to m_58899_(), the same default the
        // constructor uses.
        stemPos = nbt.m_128441_("stemPos") ? BlockPos.m_122022_(nbt.m_128454_("stemPos")) : m_58899_();
        super.loadAdditional(nbt);
    }

    @Override
    public void m_183515_(CompoundTag nbt)
    {
        nbt.m_128356_("stemPos", stemPos.m_121878_());
        super.m_183515_(nbt);
    }

    public void setStemPos(BlockPos stemPos)
    {
        this.stemPos = stemPos;
        m_6596_();
    }

    public BlockPos getStemPos()
    {
        return stemPos;
    }
}
