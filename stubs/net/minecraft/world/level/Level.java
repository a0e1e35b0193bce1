// Stand-in for Minecraft's Level: blocks (air by default) and their block entities, kept as the game keeps them.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.ticks.TickPriority;

import org.jetbrains.annotations.Nullable;

public class Level implements LevelReader
{
    public static final int MIN_Y = -64, MAX_Y = 320;
    public final boolean f_46443_;
    public final RandomSource f_46441_;
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    protected final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    /** Items dropped in the world, where they fell. */
    public final List<Drop> drops = new ArrayList<>();
    protected long gameTime;

    public Level(boolean clientSide, long seed)
    {
        this.f_46443_ = clientSide;
        this.f_46441_ = new RandomSource(seed);
    }

    public record Drop(BlockPos pos, ItemStack stack) {}

    protected record ScheduledTick(BlockPos pos, Block block, long due) {}

    @Override
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    @Override
    @Nullable
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> Optional<T> m_141902_(BlockPos pos, BlockEntityType<T> type)
    {
        final BlockEntity blockEntity = m_7702_(pos);
        return blockEntity != null && blockEntity.type == type ? Optional.of((T) blockEntity) : Optional.empty();
    }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    /**
     * Sets a block. The old block's removal hook runs on every change; the block entity stays while the block does,
     * and is replaced when it changes. The flags (updates, drops) have no effect here.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags)
    {
        pos = pos.m_7949_();
        final BlockState old = m_8055_(pos);
        if (old == state || pos.m_123342_() < MIN_Y || pos.m_123342_() >= MAX_Y) return false;
        if (state.m_60795_()) blocks.remove(pos);
        else blocks.put(pos, state);
        if (!f_46443_) old.getBlock().m_6810_(old, this, pos, state, false);
        if (old.getBlock() != state.getBlock() && m_8055_(pos) == state)
        {
            blockEntities.remove(pos);
            final BlockEntity blockEntity = state.getBlock().newBlockEntity(pos, state);
            if (blockEntity != null)
            {
                blockEntity.setLevel(this);
                blockEntities.put(pos, blockEntity);
            }
        }
        return true;
    }

    public boolean removeBlock(BlockPos pos) { return m_46597_(pos, Blocks.f_50016_.m_49966_()); }

    /** Sky is seen where every block above lets skylight down. */
    public boolean m_45527_(BlockPos pos)
    {
        for (int y = pos.m_123342_() + 1; y < MAX_Y; y++)
        {
            final BlockPos above = new BlockPos(pos.m_123341_(), y, pos.m_123343_());
            if (!m_8055_(above).m_60631_(this, above)) return false;
        }
        return true;
    }

    public int m_151558_() { return MAX_Y; }

    public RandomSource m_213780_() { return f_46441_; }

    /** Schedules a block tick; one already waiting for the same block and position stands. */
    public void m_186464_(BlockPos pos, Block block, int delay, TickPriority priority)
    {
        final BlockPos at = pos.m_7949_();
        if (scheduledTicks.stream().noneMatch(t -> t.pos().equals(at) && t.block() == block)) scheduledTicks.add(new ScheduledTick(at, block, gameTime + delay));
    }

    /** The stand-in host plays no sound. */
    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}
}
