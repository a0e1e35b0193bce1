/*
 * Block entity for the fruiting coconut plant, built on TFC's berry bush entity and ticked through
 * its server tick. On top of that it keeps a stem position, a growth clock, a last-picked clock, a
 * growth plan (total height and remaining bursts) and the start of the current fruiting cycle. All
 * of these are saved and read back under matching tag keys, and each setter calls m_6596_ after
 * changing state.
 */
package com.g1739.tfccoconutpatch.common.blockentities;

import net.dries007.tfc.common.blockentities.BerryBushBlockEntity;
import net.dries007.tfc.util.calendar.Calendars;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class CoconutBerryBushBlockEntity extends BerryBushBlockEntity
{
    // Marks that no fruiting cycle has started yet
    private static final long UNSET = Long.MIN_VALUE;

    private BlockPos stemPos;
    private long lastGrowthTick;
    private long lastPickedTick;
    private int plannedTotalHeight;
    private int remainingGrowthBursts;
    private long fruitingStartTick;

    public static void serverTick(Level level, BlockPos pos, BlockState state, CoconutBerryBushBlockEntity bush)
    {
        BerryBushBlockEntity.serverTick(level, pos, state, bush);
    }

    /**
     * Each static helper acts on the entity at pos only if it has the COCONUT_BERRY_BUSH type, and
     * otherwise does nothing.
     */
    public static void reset(Level level, BlockPos pos)
    {
        level.m_141902_(pos, ModBlockEntities.COCONUT_BERRY_BUSH.get()).ifPresent(CoconutBerryBushBlockEntity::resetCounter);
    }

    public static void addTicks(Level level, BlockPos pos, long ticks)
    {
        level.m_141902_(pos, ModBlockEntities.COCONUT_BERRY_BUSH.get()).ifPresent(entity -> entity.increaseCounter(ticks));
    }

    public static void resetPickedTick(Level level, BlockPos pos)
    {
        level.m_141902_(pos, ModBlockEntities.COCONUT_BERRY_BUSH.get()).ifPresent(CoconutBerryBushBlockEntity::resetLastPickedCounter);
    }

    /**
     * A new entity is its own stem, plans a height of 1 with no bursts, has no fruiting cycle, and
     * starts both clocks at the current server calendar tick.
     */
    public CoconutBerryBushBlockEntity(BlockPos pos, BlockState state)
    {
        super(ModBlockEntities.COCONUT_BERRY_BUSH.get(), pos, state);
        this.plannedTotalHeight = 1;
        this.remainingGrowthBursts = 0;
        this.fruitingStartTick = UNSET;
        this.stemPos = pos;
        this.lastGrowthTick = Calendars.SERVER.getTicks();
        resetLastPickedCounter();
    }

    @Override
    public void loadAdditional(CompoundTag nbt)
    {
        // Each missing key falls back to the constructor's default. The height and burst counts
        // are clamped, so a stored height of 0 reads as 1 and a negative burst count reads as 0.
        stemPos = nbt.m_128441_("stemPos") ? BlockPos.m_122022_(nbt.m_128454_("stemPos")) : m_58899_();
        lastGrowthTick = nbt.m_128441_("lastGrowthTick") ? nbt.m_128454_("lastGrowthTick") : Calendars.SERVER.getTicks();
        lastPickedTick = nbt.m_128441_("lastPickedTick") ? nbt.m_128454_("lastPickedTick") : Calendars.SERVER.getTicks();
        plannedTotalHeight = Math.max(1, nbt.m_128451_("plannedTotalHeight"));
        remainingGrowthBursts = Math.max(0, nbt.m_128451_("remainingGrowthBursts"));
        fruitingStartTick = nbt.m_128441_("fruitingStartTick") ? nbt.m_128454_("fruitingStartTick") : UNSET;
        super.loadAdditional(nbt);
    }

    @Override
    public void m_183515_(CompoundTag nbt)
    {
        nbt.m_128356_("stemPos", stemPos.m_121878_());
        nbt.m_128356_("lastGrowthTick", lastGrowthTick);
        nbt.m_128356_("lastPickedTick", lastPickedTick);
        nbt.m_128405_("plannedTotalHeight", plannedTotalHeight);
        nbt.m_128405_("remainingGrowthBursts", remainingGrowthBursts);
        // UNSET is saved as its raw value and reads back as UNSET, so a cycle that has not started
        // stays unstarted after a reload.
        nbt.m_128356_("fruitingStartTick", fruitingStartTick);
        super.m_183515_(nbt);
    }

    public void resetCounter()
    {
        lastGrowthTick = Calendars.SERVER.getTicks();
        m_6596_();
    }

    public long getTicksSinceUpdate()
    {
        // Uses the calendar for f_58857_ when that is non-null, and otherwise the server calendar.
        // The max keeps the result at zero if the stored tick is ahead, so current 900 and last
        // 1000 gives 0.
        long currentTicks = f_58857_ != null ? Calendars.get(f_58857_).getTicks() : Calendars.SERVER.getTicks();
        return Math.max(0L, currentTicks - lastGrowthTick);
    }

    public void increaseCounter(long amount)
    {
        // Moving the stored tick back makes the bush count as older: with current 1000 and last
        // 900 the elapsed time is 100, and increaseCounter(50) makes it 150.
        lastGrowthTick -= amount;
        m_6596_();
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

    public void setLastPickedTick(long tick)
    {
        this.lastPickedTick = tick;
        m_6596_();
    }

    public long getLastPickedTick()
    {
        return lastPickedTick;
    }

    public void resetLastPickedCounter()
    {
        setLastPickedTick(Calendars.SERVER.getTicks());
    }

    public void setGrowthPlan(int plannedTotalHeight, int remainingGrowthBursts)
    {
        this.plannedTotalHeight = Math.max(1, plannedTotalHeight);
        this.remainingGrowthBursts = Math.max(0, remainingGrowthBursts);
        m_6596_();
    }

    public int getPlannedTotalHeight()
    {
        return plannedTotalHeight;
    }

    public int getRemainingGrowthBursts()
    {
        return remainingGrowthBursts;
    }

    public boolean hasRemainingGrowthBursts()
    {
        return remainingGrowthBursts > 0;
    }

    public void resetFruitingStartTick()
    {
        // Clears the start and flags a change only when a cycle is running, so repeated resets
        // cause no extra m_6596_ calls.
        if (fruitingStartTick != UNSET)
        {
            fruitingStartTick = UNSET;
            m_6596_();
        }
    }

    public void beginFruitingCycle(long tick)
    {
        // Only the first call after a reset records the start, so further calls while fruiting do
        // not restart the cycle.
        if (fruitingStartTick == UNSET)
        {
            fruitingStartTick = tick;
            m_6596_();
        }
    }

    public long getFruitingElapsedTicks(long currentTick)
    {
        // Returns 0 when no cycle has started. For example, start 2000 and current 2600 gives 600,
        // and a current tick earlier than the start gives 0.
        return fruitingStartTick == UNSET ? 0L : Math.max(0L, currentTick - fruitingStartTick);
    }
}
