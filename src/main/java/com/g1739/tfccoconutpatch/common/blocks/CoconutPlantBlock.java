/*
 * Implements a coconut palm as a column of segments stacked on a stem block, where only the top
 * segment (STAGE 1) carries the fruiting lifecycle and the growth plan in its block entity. A
 * sapling builds a first burst of 2 to 3 segments toward a planned height of 4 to 6; once enough
 * ticks are counted and the space above is clear, the top segment extends the column to the full
 * planned height. On m_213898_, hydration and temperature are read at the stem: a failing climate
 * turns the column into dead segments, otherwise onUpdate steps the lifecycle toward HEALTHY,
 * FLOWERING or FRUITING. When a player breaks a segment, the rest of the tree is removed, and two
 * static counters coordinate kill and loot suppression during that removal.
 */
package com.g1739.tfccoconutpatch.common.blocks;

import com.g1739.tfccoconutpatch.common.blockentities.CoconutBerryBushBlockEntity;
import com.g1739.tfccoconutpatch.common.blockentities.CoconutTickCounterBlockEntity;
import com.g1739.tfccoconutpatch.common.items.ModItems;
import com.g1739.tfccoconutpatch.common.util.CoconutTreeHelpers;
import com.g1739.tfccoconutpatch.common.util.ModClimateRanges;

import java.util.List;
import java.util.Locale;
import java.util.function.Supplier;

import net.dries007.tfc.common.TFCTags;
import net.dries007.tfc.common.blockentities.BerryBushBlockEntity;
import net.dries007.tfc.common.blocks.ExtendedProperties;
import net.dries007.tfc.common.blocks.plant.fruit.IBushBlock;
import net.dries007.tfc.common.blocks.plant.fruit.Lifecycle;
import net.dries007.tfc.common.blocks.plant.fruit.SeasonalPlantBlock;
import net.dries007.tfc.common.blocks.soil.FarmlandBlock;
import net.dries007.tfc.common.blocks.soil.HoeOverlayBlock;
import net.dries007.tfc.util.Helpers;
import net.dries007.tfc.util.calendar.Calendars;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraft.world.ticks.TickPriority;

import org.jetbrains.annotations.Nullable;

public class CoconutPlantBlock extends SeasonalPlantBlock implements HoeOverlayBlock, IBushBlock
{
    /**
     * STAGE value of the top segment; every segment below it uses stage 0, so checks against this
     * value tell the top from trunk segments.
     */
    private static final int FINAL_TOP_STAGE = 1;
    /**
     * Set on the last burst and copied down to every live segment by syncMatureSegments once the
     * top is mature.
     */
    public static final BooleanProperty MATURE = BooleanProperty.m_61465_("mature");
    public static final int SAPLING_GROWTH_TICKS = 144_000;
    /**
     * Ticks needed per growth burst; tryAdvanceGrowth divides the ticks since the last update by
     * this, so 300,000 ticks gives 2 cycles and 100,000 gives 0, meaning no growth.
     */
    public static final int TRUNK_GROWTH_TICKS = 144_000;
    /**
     * Measured from the fruiting start tick: flowering begins at 192,000 elapsed ticks and
     * fruiting at 192,000 + 192,000 = 384,000.
     */
    public static final int FRUITING_DELAY_TICKS = 192_000;
    public static final int FRUIT_RIPENING_TICKS = 192_000;
    /**
     * A sapling needs this many segment positions clear above and including the stem, plus
     * REQUIRED_HEADROOM above the sixth, whatever height is later planned.
     */
    public static final int REQUIRED_GROWTH_SPACE = 6;
    public static final int REQUIRED_HEADROOM = 1;
    /**
     * The first and second bursts each add 2 to 3 segments, and their sum must equal the planned
     * total of 4 to 6.
     */
    private static final int FIRST_BURST_MIN = 2;
    private static final int FIRST_BURST_MAX = 3;
    private static final int SECOND_BURST_MIN = 2;
    private static final int SECOND_BURST_MAX = 3;
    private static final int MIN_TOTAL_PLAYER_HEIGHT = 4;
    private static final int MAX_TOTAL_PLAYER_HEIGHT = 6;
    /**
     * Inclusive bounds for the stick count dropped by dropWholeTreeLoot.
     */
    private static final int STICK_DROP_MIN = 4;
    private static final int STICK_DROP_MAX = 7;
    private static final int MATURE_OPEN_COCONUT_DROPS = 4;

    /**
     * All three shapes have the same bounds: a centered column 3.8 pixels wide and one block tall.
     */
    private static final VoxelShape TRUNK_0_YOUNG = m_49796_(6.1, 0, 6.1, 9.9, 16, 9.9);
    private static final VoxelShape TRUNK_0_MATURE = m_49796_(6.1, 0, 6.1, 9.9, 16, 9.9);
    private static final VoxelShape TRUNK_1 = m_49796_(6.1, 0, 6.1, 9.9, 16, 9.9);

    /**
     * Nonzero while destroyWholeTree clears segments, so m_6810_ on a removed top does not call
     * kill and turn the rest into dead segments. Static, so it is shared by every instance and
     * level.
     */
    private static int suppressTopKillDuringBulkRemoval = 0;
    /**
     * Incremented in m_5707_ when player.m_7500_() is false and decremented in m_6240_; while it
     * is positive, m_49635_ returns no drops for top segments so that the whole-tree loot replaces
     * them.
     */
    private static int suppressFallbackLootDuringPlayerDestroy = 0;

    /**
     * Outcome of a space check, each paired with the translation key for its tooltip.
     */
    public enum GrowthSpaceStatus
    {
        READY("tooltip.tfc_coconut_patch.sapling_space_ready"),
        BLOCKED_TRUNK("tooltip.tfc_coconut_patch.sapling_space_blocked"),
        BLOCKED_HEADROOM("tooltip.tfc_coconut_patch.sapling_headroom_blocked");

        private final String translationKey;

        GrowthSpaceStatus(String translationKey)
        {
            this.translationKey = translationKey;
        }

        public String translationKey()
        {
            return translationKey;
        }
    }

    /**
     * Result of a space check, holding the first position found blocked; the ready result is a
     * single shared instance with no position.
     */
    public static final class GrowthSpaceCheck
    {
        private static final GrowthSpaceCheck READY = new GrowthSpaceCheck(GrowthSpaceStatus.READY, null);

        private final GrowthSpaceStatus status;
        @Nullable
        private final BlockPos blockedPos;

        private GrowthSpaceCheck(GrowthSpaceStatus status, @Nullable BlockPos blockedPos)
        {
            this.status = status;
            this.blockedPos = blockedPos;
        }

        public static GrowthSpaceCheck ready()
        {
            return READY;
        }

        public static GrowthSpaceCheck blocked(GrowthSpaceStatus status, BlockPos blockedPos)
        {
            return new GrowthSpaceCheck(status, blockedPos.m_7949_());
        }

        public boolean canGrow()
        {
            return status == GrowthSpaceStatus.READY;
        }

        public GrowthSpaceStatus status()
        {
            return status;
        }

        @Nullable
        public BlockPos blockedPos()
        {
            return blockedPos;
        }
    }

    /**
     * Turns the connected live column into dead segments, keeping each STAGE and resetting tick
     * counters; it does nothing when level.f_46443_ is true.
     */
    public static void kill(Level level, BlockPos pos)
    {
        if (!level.f_46443_)
        {
            final BlockState dead = ModBlocks.DEAD_COCONUT_PLANT.get().m_49966_();
            final BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();
            // The upward pass includes pos. The downward pass starts one block below, because pos
            // is already dead by then and a pass starting there would stop at once.
            convert(level, mutablePos.m_122190_(pos), dead, Direction.UP);
            convert(level, mutablePos.m_122190_(pos.m_7495_()), dead, Direction.DOWN);
        }
    }

    private static void convert(Level level, BlockPos.MutableBlockPos pos, BlockState deadState, Direction direction)
    {
        // Stops at the first block that is not a live coconut plant, so a dead segment or any
        // other block ends the pass.
        while (Helpers.isBlock(level.m_8055_(pos), ModBlocks.COCONUT_PLANT.get()))
        {
            final BlockState foundState = level.m_8055_(pos);
            level.m_46597_(pos, deadState.m_61124_(STAGE, foundState.m_61143_(STAGE)));
            if (level.m_7702_(pos) instanceof CoconutTickCounterBlockEntity blockEntity)
            {
                blockEntity.resetCounter();
            }
            pos.m_122173_(direction);
        }
    }

    public CoconutPlantBlock(ExtendedProperties properties, Supplier<? extends Item> productItem, Lifecycle[] stages)
    {
        super(properties, ModClimateRanges.COCONUT_TREE, productItem, stages);
        m_49959_(m_49966_().m_61124_(LIFECYCLE, Lifecycle.HEALTHY).m_61124_(STAGE, 0).m_61124_(MATURE, false));
    }

    public static int getMinPlayerHeight()
    {
        return MIN_TOTAL_PLAYER_HEIGHT;
    }

    public static int getMaxPlayerHeight()
    {
        return MAX_TOTAL_PLAYER_HEIGHT;
    }

    /**
     * Returns without placing anything when the space check fails; ticksToAdd is carried into the
     * counter of the new top segment.
     */
    public void createFromSapling(Level level, BlockPos pos, RandomSource random, long ticksToAdd, BlockPos stemPos)
    {
        final GrowthSpaceCheck growthCheck = getSaplingGrowthCheck(level, stemPos);
        if (!growthCheck.canGrow())
        {
            return;
        }

        // Trace of the burst split: a plan of 4 gives first bounds max(2,1)=2 and min(3,2)=2, so 2
        // then 2; a plan of 5 gives 2..3; a plan of 6 gives max(2,3)=3 and min(3,4)=3, so 3 then
        // 3.
        final int plannedTotalHeight = random.m_216339_(MIN_TOTAL_PLAYER_HEIGHT, MAX_TOTAL_PLAYER_HEIGHT + 1);
        final int minFirstBurstHeight = Math.max(FIRST_BURST_MIN, plannedTotalHeight - SECOND_BURST_MAX);
        final int maxFirstBurstHeight = Math.min(FIRST_BURST_MAX, plannedTotalHeight - SECOND_BURST_MIN);
        final int firstStageHeight = random.m_216339_(minFirstBurstHeight, maxFirstBurstHeight + 1);

        // One burst remains and MATURE is false; the segment at firstStageHeight-1 becomes the
        // stage-1 top.
        buildTree(level, stemPos, firstStageHeight, FINAL_TOP_STAGE, ticksToAdd, 1, plannedTotalHeight, false);
        scheduleTopTick(level, stemPos, firstStageHeight);
    }

    public GrowthSpaceCheck getSaplingGrowthCheck(Level level, BlockPos stemPos)
    {
        return inspectGrowthSpace(level, stemPos, 0, REQUIRED_GROWTH_SPACE);
    }

    /**
     * Hydration is read from the block below the stem. A climate that passes leads to onUpdate
     * through m_213897_, and a failing one kills the whole connected column.
     */
    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random)
    {
        final BlockPos stemPos = getStemPos(level, pos);
        final int hydration = CoconutTreeHelpers.getHydration(level, stemPos.m_7495_());
        final float temperature = CoconutTreeHelpers.getTemperature(level, pos, stemPos);
        if (CoconutTreeHelpers.canSurvive(climateRange.get(), hydration, temperature))
        {
            m_213897_(state, level, pos, random);
        }
        else
        {
            kill(level, pos);
        }
    }

    /**
     * Acts only where the block entity is a CoconutBerryBushBlockEntity. Stage-0 segments, or a
     * top with growth bursts left, always expect HEALTHY, and their fruiting start is reset.
     */
    public void onUpdate(Level level, BlockPos pos, BlockState state)
    {
        if (level.m_7702_(pos) instanceof CoconutBerryBushBlockEntity plant)
        {
            final BlockPos stemPos = getStemPos(level, pos);
            syncMatureSegments(level, stemPos);

            final int hydration = CoconutTreeHelpers.getHydration(level, stemPos.m_7495_());
            final float temperature = CoconutTreeHelpers.getTemperature(level, pos, stemPos);
            final boolean matureTop = state.m_61143_(STAGE) >= FINAL_TOP_STAGE && !plant.hasRemainingGrowthBursts();
            // Fruiting requires a finished top and the hydration and temperature thresholds; any
            // update that fails this resets the start tick, which restarts the whole delay.
            final boolean canFruit = matureTop && CoconutTreeHelpers.canFruit(hydration, temperature);

            final Lifecycle expected;
            if (!canFruit)
            {
                plant.resetFruitingStartTick();
                expected = Lifecycle.HEALTHY;
            }
            else
            {
                final long currentTick = Calendars.SERVER.getTicks();
                plant.beginFruitingCycle(currentTick);
                final long elapsed = plant.getFruitingElapsedTicks(currentTick);
                // For example, 200,000 elapsed ticks gives FLOWERING and 400,000 gives FRUITING.
                if (elapsed >= getFruitingDelayTicks() + getFruitRipeningTicks())
                {
                    expected = Lifecycle.FRUITING;
                }
                else if (elapsed >= getFruitingDelayTicks())
                {
                    expected = Lifecycle.FLOWERING;
                }
                else
                {
                    expected = Lifecycle.HEALTHY;
                }
            }

            // advanceTowards picks the next lifecycle from the stored one and expected, instead of
            // assigning expected directly.
            final Lifecycle updatedLifecycle = state.m_61143_(LIFECYCLE).advanceTowards(expected);
            final BlockState newState = state.m_61124_(LIFECYCLE, updatedLifecycle);
            if (state != newState)
            {
                level.m_7731_(pos, newState, 3);
            }
            // newState is passed so that the growth gate sees the lifecycle just written.
            tryAdvanceGrowth(level, pos, newState, plant);
        }
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource rand)
    {
        onUpdate(level, pos, state);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit)
    {
        // Trunk segments ignore interaction, so picking happens only at the top.
        if (state.m_61143_(STAGE) < FINAL_TOP_STAGE)
        {
            return InteractionResult.PASS;
        }
        final InteractionResult result = super.m_6227_(state, level, pos, player, hand, hit);
        // After a successful pick the fruiting start is reset so that the delay counts from zero
        // again, and on the server the top tick is rescheduled.
        if (result.m_19077_() && level.m_7702_(pos) instanceof CoconutBerryBushBlockEntity bush)
        {
            bush.resetFruitingStartTick();
            if (!level.f_46443_)
            {
                final BlockPos stemPos = getStemPos(level, pos);
                scheduleTopTick(level, stemPos, getCurrentHeight(level, stemPos));
            }
        }
        return result;
    }

    @Override
    public BlockState stateAfterPicking(BlockState state)
    {
        return state.m_61124_(LIFECYCLE, Lifecycle.HEALTHY);
    }

    /**
     * Hydration and average temperature are both read at the stem, followed by the fruiting
     * thresholds with the temperature formatted without decimals using Locale.ROOT.
     */
    @Override
    public void addHoeOverlayInfo(Level level, BlockPos pos, BlockState state, List<Component> text, boolean isDebug)
    {
        if (level.m_7702_(pos) instanceof BerryBushBlockEntity)
        {
            final BlockPos stemPos = getStemPos(level, pos);
            final int hydration = CoconutTreeHelpers.getHydration(level, stemPos.m_7495_());

            text.add(FarmlandBlock.getHydrationTooltip(level, stemPos.m_7495_(), climateRange.get(), false, hydration));
            text.add(FarmlandBlock.getAverageTemperatureTooltip(level, stemPos, climateRange.get(), false));
            text.add(Component.m_237110_("tooltip.tfc_coconut_patch.coconut_requirements",
                CoconutTreeHelpers.FRUITING_MIN_HYDRATION,
                String.format(Locale.ROOT, "%.0f", CoconutTreeHelpers.FRUITING_MIN_TEMPERATURE)));
        }
    }

    @Override
    public ItemStack getProductItem(RandomSource random)
    {
        // Always six items, whatever the random source gives.
        return new ItemStack(productItem.get(), 6);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return switch (state.m_61143_(STAGE))
        {
            case 0 -> isMature(state) ? TRUNK_0_MATURE : TRUNK_0_YOUNG;
            case 1 -> TRUNK_1;
            // Any stage above 1 gets a full cube.
            default -> Shapes.m_83144_();
        };
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        super.m_7926_(builder.m_61104_(MATURE));
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        // Returns the same shape as m_5940_.
        return m_5940_(state, level, pos, context);
    }

    /**
     * Does nothing, replacing the parent's m_7892_.
     */
    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {}

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player)
    {
        if (!level.f_46443_)
        {
            // Only survival breaks reach the matching decrement in m_6240_
            if (!player.m_7500_())
            {
                suppressFallbackLootDuringPlayerDestroy++;
            }
            // Removes every other segment before super runs; loot is dropped only when
            // player.m_7500_() is false, and pos itself is left for the normal break.
            destroyWholeTree(level, pos, player, !player.m_7500_());
        }
        super.m_5707_(level, pos, state, player);
    }

    @Override
    public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, @Nullable BlockEntity tile, ItemStack stack)
    {
        try
        {
            // super is given the default state of Blocks.f_50016_ instead of the broken state.
            super.m_6240_(level, player, pos, Blocks.f_50016_.m_49966_(), tile, stack);
        }
        finally
        {
            // The decrement happens in finally, so it runs even if super throws; the positive
            // check keeps the counter from going negative when no increment preceded it.
            if (!level.f_46443_ && suppressFallbackLootDuringPlayerDestroy > 0)
            {
                suppressFallbackLootDuringPlayerDestroy--;
            }
        }
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder params)
    {
        // Only top segments are suppressed, so trunk segments still return their normal drops.
        if (suppressFallbackLootDuringPlayerDestroy > 0 && state.m_61143_(STAGE) >= FINAL_TOP_STAGE)
        {
            return List.of();
        }
        return super.m_49635_(state, params);
    }

    protected void grow(BlockState state, ServerLevel level, BlockPos pos, RandomSource random, int cycles)
    {
        // Acts only on a stage-1 top whose block entity still has growth bursts.
        if (state.m_61143_(STAGE) != FINAL_TOP_STAGE || !(level.m_7702_(pos) instanceof CoconutBerryBushBlockEntity bush) || !bush.hasRemainingGrowthBursts())
        {
            return;
        }

        final BlockPos stemPos = getStemPos(level, pos);
        final int currentHeight = getCurrentHeight(level, stemPos);
        final int plannedTotalHeight = bush.getPlannedTotalHeight();
        // One burst is used up, clamped at zero.
        final int remainingGrowthBursts = Math.max(0, bush.getRemainingGrowthBursts() - 1);
        // If the column already reaches its plan, the remaining bursts are cleared and no blocks
        // are placed.
        if (plannedTotalHeight <= currentHeight)
        {
            bush.setGrowthPlan(plannedTotalHeight, 0);
            scheduleTopTick(level, stemPos, currentHeight);
            return;
        }

        // A blocked burst returns without clearing or using a burst, so a later update can try
        // again.
        if (!getGrowthBurstCheck(level, stemPos, plannedTotalHeight).canGrow())
        {
            return;
        }

        // Builds the whole column up to the planned height in one step and rewrites existing
        // segments too. With the single burst left by a sapling this gives zero remaining bursts,
        // so every segment is placed with MATURE true.
        buildTree(level, stemPos, plannedTotalHeight, FINAL_TOP_STAGE, 0L, remainingGrowthBursts, plannedTotalHeight, remainingGrowthBursts == 0);
        scheduleTopTick(level, stemPos, plannedTotalHeight);
    }

    private void tryAdvanceGrowth(Level level, BlockPos pos, BlockState state, CoconutBerryBushBlockEntity plant)
    {
        // Growth needs a server level, a stage-1 top, an active lifecycle and bursts still left.
        if (!(level instanceof ServerLevel serverLevel) || state.m_61143_(STAGE) != FINAL_TOP_STAGE || !state.m_61143_(LIFECYCLE).active() || !plant.hasRemainingGrowthBursts())
        {
            return;
        }

        final BlockPos stemPos = getStemPos(level, pos);
        // Any counted time short of one full period means no growth; the counter keeps running
        // until it reaches TRUNK_GROWTH_TICKS.
        final int maxCycles = (int) (plant.getTicksSinceUpdate() / TRUNK_GROWTH_TICKS);
        if (maxCycles < 1 || !getGrowthBurstCheck(level, stemPos, plant.getPlannedTotalHeight()).canGrow())
        {
            return;
        }

        // The counter is reset before growing so that the next burst waits a full period again.
        plant.resetCounter();
        grow(state, serverLevel, pos, serverLevel.f_46441_, 0);
    }

    /**
     * Places segments upward from the stem, overwriting what is there; callers check space first.
     * Every block entity stores the stem and the plan, and has its counter and fruiting start
     * reset.
     */
    private void buildTree(Level level, BlockPos stemPos, int totalHeight, int topStage, long carriedTicks,
        int remainingGrowthBursts, int plannedTotalHeight, boolean mature)
    {
        final BlockState baseState = m_49966_()
            .m_61124_(LIFECYCLE, Lifecycle.HEALTHY)
            .m_61124_(MATURE, mature);
        for (int i = 0; i < totalHeight; i++)
        {
            final BlockPos segmentPos = stemPos.m_6630_(i);
            final int stage = i == totalHeight - 1 ? topStage : 0;
            level.m_46597_(segmentPos, baseState.m_61124_(STAGE, stage));
            if (level.m_7702_(segmentPos) instanceof CoconutBerryBushBlockEntity blockEntity)
            {
                blockEntity.resetCounter();
                blockEntity.setStemPos(stemPos);
                blockEntity.setGrowthPlan(plannedTotalHeight, remainingGrowthBursts);
                blockEntity.resetFruitingStartTick();

                // Only the top of a finished mature tree has its last-picked counter reset.
                if (i == totalHeight - 1 && mature && remainingGrowthBursts == 0)
                {
                    blockEntity.resetLastPickedCounter();
                }

                // Carried ticks go only to the top, which is where the growth counter is read.
                if (i == totalHeight - 1 && carriedTicks > 0)
                {
                    blockEntity.increaseCounter(carriedTicks);
                }
            }
        }
    }

    private long getFruitingDelayTicks()
    {
        return FRUITING_DELAY_TICKS;
    }

    private long getFruitRipeningTicks()
    {
        return FRUIT_RIPENING_TICKS;
    }

    private void scheduleTopTick(Level level, BlockPos stemPos, int totalHeight)
    {
        // Targets the top segment at totalHeight-1 above the stem, with a delay of 20.
        level.m_186464_(stemPos.m_6630_(totalHeight - 1), this, 20, TickPriority.NORMAL);
    }

    /**
     * If the top is a mature stage-1 segment, every live segment under it that lacks MATURE gets
     * it.
     */
    private void syncMatureSegments(Level level, BlockPos stemPos)
    {
        final int height = getCurrentHeight(level, stemPos);
        if (height <= 0)
        {
            return;
        }
        final BlockPos topPos = stemPos.m_6630_(height - 1);
        final BlockState topState = level.m_8055_(topPos);
        if (!Helpers.isBlock(topState, this) || topState.m_61143_(STAGE) < FINAL_TOP_STAGE || !isMature(topState))
        {
            return;
        }
        for (int i = 0; i < height; i++)
        {
            final BlockPos segmentPos = stemPos.m_6630_(i);
            final BlockState segmentState = level.m_8055_(segmentPos);
            if (Helpers.isBlock(segmentState, this) && !isMature(segmentState))
            {
                level.m_7731_(segmentPos, segmentState.m_61124_(MATURE, true), 3);
            }
        }
    }

    /**
     * Counts consecutive live segments from the stem upward, so a dead or foreign block ends the
     * count.
     */
    private static int getCurrentHeight(Level level, BlockPos stemPos)
    {
        int height = 0;
        while (Helpers.isBlock(level.m_8055_(stemPos.m_6630_(height)), ModBlocks.COCONUT_PLANT.get()))
        {
            height++;
        }
        return height;
    }

    /**
     * Also counts dead segments, so a partly dead tree is still cleared in full.
     */
    private static int getWholeTreeHeight(Level level, BlockPos stemPos)
    {
        int height = 0;
        while (isAnyCoconutTreeSegment(level.m_8055_(stemPos.m_6630_(height))))
        {
            height++;
        }
        return height;
    }

    private GrowthSpaceCheck getGrowthBurstCheck(Level level, BlockPos stemPos, int plannedTotalHeight)
    {
        return inspectGrowthSpace(level, stemPos, getCurrentHeight(level, stemPos), plannedTotalHeight);
    }

    /**
     * Checks offsets from currentHeight to requestedTotalHeight-1, then the headroom above the
     * planned top. For example, current 3 and planned 6 checks offsets 3, 4 and 5, then offset 6.
     */
    private GrowthSpaceCheck inspectGrowthSpace(Level level, BlockPos stemPos, int currentHeight, int requestedTotalHeight)
    {
        for (int height = currentHeight + 1; height <= requestedTotalHeight; height++)
        {
            final BlockPos nextPos = stemPos.m_6630_(height - 1);
            if (!canPlaceGrowthBlock(level, nextPos, stemPos))
            {
                return GrowthSpaceCheck.blocked(GrowthSpaceStatus.BLOCKED_TRUNK, nextPos);
            }
        }
        final BlockPos blockedHeadroomPos = findBlockedHeadroom(level, stemPos.m_6630_(requestedTotalHeight - 1));
        if (blockedHeadroomPos != null)
        {
            return GrowthSpaceCheck.blocked(GrowthSpaceStatus.BLOCKED_HEADROOM, blockedHeadroomPos);
        }
        return GrowthSpaceCheck.ready();
    }

    private boolean canPlaceGrowthBlock(Level level, BlockPos pos, BlockPos stemPos)
    {
        final BlockState state = level.m_8055_(pos);
        // A position may already hold a segment or the sapling, or be a state for which m_247087_
        // is true; CoconutTreeHelpers.canGrowUpward must also allow it.
        return (Helpers.isBlock(state, this)
            || Helpers.isBlock(state, ModBlocks.COCONUT_SAPLING.get())
            || state.m_247087_())
            && CoconutTreeHelpers.canGrowUpward(level, stemPos, pos);
    }

    @Nullable
    private BlockPos findBlockedHeadroom(Level level, BlockPos topPos)
    {
        // With REQUIRED_HEADROOM at 1, only the block directly above the top is checked.
        for (int i = 1; i <= REQUIRED_HEADROOM; i++)
        {
            final BlockPos headroomPos = topPos.m_6630_(i);
            final BlockState state = level.m_8055_(headroomPos);
            if (!state.m_247087_() && !CoconutTreeHelpers.allowsSkyGrowth(level, headroomPos, state))
            {
                return headroomPos;
            }
        }
        return null;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving)
    {
        // Skipped during bulk removal. Otherwise, a top segment that is replaced by a state for
        // which m_60795_ is true kills the remaining live segments connected to pos.
        if (suppressTopKillDuringBulkRemoval == 0
            && state.m_61143_(STAGE) >= FINAL_TOP_STAGE
            && newState.m_60795_())
        {
            kill(level, pos);
        }
        super.m_6810_(state, level, pos, newState, isMoving);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos)
    {
        final BlockState belowState = level.m_8055_(pos.m_7495_());
        // Accepts coconut ground, a spreading bush, or another segment below, which lets segments
        // stack.
        return CoconutTreeHelpers.isCoconutGround(belowState)
            || Helpers.isBlock(belowState, TFCTags.Blocks.ANY_SPREADING_BUSH)
            || Helpers.isBlock(belowState, this);
    }

    /**
     * Starts from the stored stem if it is still a live segment, else from pos, then walks down
     * through live segments to the lowest one.
     */
    protected BlockPos getStemPos(Level level, BlockPos pos)
    {
        BlockPos stemPos = pos;
        if (level.m_7702_(pos) instanceof CoconutBerryBushBlockEntity bush)
        {
            final BlockPos storedStemPos = bush.getStemPos();
            if (Helpers.isBlock(level.m_8055_(storedStemPos), this))
            {
                stemPos = storedStemPos;
            }
        }
        while (Helpers.isBlock(level.m_8055_(stemPos.m_7495_()), this))
        {
            stemPos = stemPos.m_7495_();
        }
        return stemPos;
    }

    private static boolean isMature(BlockState state)
    {
        // Checks m_61138_ first, so states without MATURE read as not mature.
        return state.m_61138_(MATURE) && state.m_61143_(MATURE);
    }

    private static boolean isAnyCoconutTreeSegment(BlockState state)
    {
        return Helpers.isBlock(state, ModBlocks.COCONUT_PLANT.get()) || Helpers.isBlock(state, ModBlocks.DEAD_COCONUT_PLANT.get());
    }

    private void destroyWholeTree(Level level, BlockPos pos, Player player, boolean dropLoot)
    {
        final BlockPos stemPos = getStemPos(level, pos);
        final int height = getWholeTreeHeight(level, stemPos);
        if (height <= 0)
        {
            return;
        }

        // The top state is read before removal, because the loot depends on it.
        final BlockState topState = level.m_8055_(stemPos.m_6630_(height - 1));
        suppressTopKillDuringBulkRemoval++;
        try
        {
            for (int i = 0; i < height; i++)
            {
                final BlockPos segmentPos = stemPos.m_6630_(i);
                if (segmentPos.equals(pos) || !isAnyCoconutTreeSegment(level.m_8055_(segmentPos)))
                {
                    continue;
                }
                // Removal runs while the suppression counter is raised, so no kill is triggered
                // partway through.
                level.m_7731_(segmentPos, Blocks.f_50016_.m_49966_(), 35);
            }
        }
        finally
        {
            suppressTopKillDuringBulkRemoval--;
        }

        if (dropLoot)
        {
            dropWholeTreeLoot(level, pos, topState);
        }
    }

    private void dropWholeTreeLoot(Level level, BlockPos pos, BlockState topState)
    {
        // All drops land at the broken pos. The stick count is 4 plus a bounded random value,
        // giving 4 to 7; one sapling drops every time.
        final RandomSource random = level.m_213780_();
        final boolean matureTree = Helpers.isBlock(topState, ModBlocks.COCONUT_PLANT.get())
            && topState.m_61143_(STAGE) >= FINAL_TOP_STAGE;
        // Open coconuts drop only if the top is a live stage-1 segment in FRUITING, so a dead tree
        // never yields them.
        final boolean fullyFruitingTree = matureTree && topState.m_61143_(LIFECYCLE) == Lifecycle.FRUITING;
        final int stickCount = STICK_DROP_MIN + random.m_188503_(STICK_DROP_MAX - STICK_DROP_MIN + 1);
        m_49840_(level, pos, new ItemStack(Items.f_42398_, stickCount));
        m_49840_(level, pos, new ItemStack(ModBlocks.COCONUT_SAPLING.get()));
        if (fullyFruitingTree)
        {
            m_49840_(level, pos, new ItemStack(ModItems.OPEN_COCONUT.get(), MATURE_OPEN_COCONUT_DROPS));
        }
    }
}
