// Stand-in for Minecraft's ServerLevel: the world the game runs, with scheduled ticks, block entity tickers and random ticks.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.dries007.tfc.util.calendar.Calendars;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level implements WorldGenLevel
{
    public ServerLevel(long seed) { super(false, seed); }

    /** One game tick: TFC's calendar moves on with it, due block ticks run, then the block entity tickers. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick()
    {
        gameTime++;
        Calendars.SERVER.skip(1);
        final List<ScheduledTick> due = scheduledTicks.stream().filter(t -> t.due() <= gameTime).toList();
        scheduledTicks.removeAll(due);
        for (ScheduledTick tick : due)
        {
            final BlockState state = m_8055_(tick.pos());
            if (state.getBlock() == tick.block()) state.getBlock().m_213897_(state, this, tick.pos(), f_46441_);
        }
        for (Map.Entry<BlockPos, BlockEntity> entry : new ArrayList<>(blockEntities.entrySet()))
        {
            final BlockState state = m_8055_(entry.getKey());
            final BlockEntityTicker ticker = state.getBlock().properties.serverTicker;
            if (ticker != null && m_7702_(entry.getKey()) == entry.getValue()) ticker.tick(this, entry.getKey(), state, entry.getValue());
        }
    }

    /** A random tick of one position, for a block that takes them. */
    public void randomTick(BlockPos pos)
    {
        final BlockState state = m_8055_(pos);
        if (state.getBlock().properties.randomTicks) state.getBlock().m_213898_(state, this, pos, f_46441_);
    }
}
