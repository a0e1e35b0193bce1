// Stand-in for TFC's TickCounterBlockEntity: counts calendar ticks since its last reset.
package net.dries007.tfc.common.blockentities;

import net.dries007.tfc.util.calendar.Calendars;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class TickCounterBlockEntity extends BlockEntity
{
    protected long lastUpdateTick;

    protected TickCounterBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state)
    {
        super(type, pos, state);
        lastUpdateTick = Calendars.SERVER.getTicks();
    }

    public long getTicksSinceUpdate() { return (f_58857_ != null ? Calendars.get(f_58857_) : Calendars.SERVER).getTicks() - lastUpdateTick; }

    public void resetCounter()
    {
        lastUpdateTick = Calendars.SERVER.getTicks();
        m_6596_();
    }

    @Override
    public void load(CompoundTag nbt) { loadAdditional(nbt); }

    public void loadAdditional(CompoundTag nbt) { lastUpdateTick = nbt.m_128454_("tick"); }

    @Override
    protected void m_183515_(CompoundTag nbt) { nbt.m_128356_("tick", lastUpdateTick); }
}
