/*
 * Defines the coconut sapling, which grows into a coconut plant or dies based on hydration,
 * temperature and a tick counter kept in its CoconutTickingPlantBlockEntity. Placement records a
 * stem position in that block entity (the base of a branch found below, when one exists) and
 * resets its counter. Each tick then reads hydration and temperature around that stem, and hands
 * the overshoot past the growth time to the coconut plant block. The hoe overlay repeats the same
 * hydration, temperature and space checks as tooltips, so a player sees why a sapling is or is not
 * growing.
 */
package com.g1739.tfccoconutpatch.common.blocks;

import com.g1739.tfccoconutpatch.common.blockentities.CoconutTickingPlantBlockEntity;
import com.g1739.tfccoconutpatch.common.util.CoconutTreeHelpers;

import java.util.List;
import java.util.Locale;
import java.util.function.Supplier;

import net.dries007.tfc.common.TFCTags;
import net.dries007.tfc.common.blocks.ExtendedProperties;
import net.dries007.tfc.common.blocks.TFCBlocks;
import net.dries007.tfc.common.blocks.plant.Plant;
import net.dries007.tfc.common.blocks.plant.fruit.FruitTreeSaplingBlock;
import net.dries007.tfc.common.blocks.plant.fruit.Lifecycle;
import net.dries007.tfc.common.blocks.soil.FarmlandBlock;
import net.dries007.tfc.util.Helpers;
import net.dries007.tfc.util.climate.ClimateRange;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.PipeBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public class CoconutSaplingBlock extends FruitTreeSaplingBlock {

    /**
     * Kept here as well as in the parent so the tooltip and the survival check read the same range
     * the constructor was given.
     */
    private final Supplier<ClimateRange> coconutClimateRange;
    /**
     * Raw tick count, compared directly with the block entity's counter; the parent only receives
     * a whole-day figure.
     */
    private final Supplier<Integer> growthTicks;
    public CoconutSaplingBlock(ExtendedProperties properties, Lifecycle[] lifecycles, Supplier<? extends Block> fruit, Supplier<Integer> growTime, Supplier<ClimateRange> climateRange) {
        // Integer division truncates, so 30000 ticks becomes 1 day and anything under 24000 would
        // become 0; Math.max clamps that to at least 1.
        super(properties, fruit, () -> Math.max(1, growTime.get() / 24000), climateRange, lifecycles); //Divide growTime by the number of mcTicks in a TFC-day (24000)
        this.coconutClimateRange = climateRange;
        this.growthTicks = growTime;
    }

    /**
     * Here we call functions that add the relevant tooltips (sapling status, growth checks, etc.) to the hoe overlay.
     */
    public void addHoeOverlayInfo(Level level, BlockPos pos, BlockState state, List<Component> text, boolean isDebug) {
        // Adds nothing at all unless the block entity here is a CoconutTickingPlantBlockEntity.
        if (level.m_7702_(pos) instanceof CoconutTickingPlantBlockEntity sapling) {
            BlockPos stemPos = sapling.getStemPos();
            // Hydration is read at stemPos.m_7495_(), the same position the tick uses, so the
            // tooltip matches the survival check.
            int hydration = CoconutTreeHelpers.getHydration(level, stemPos.m_7495_());
            ClimateRange range = coconutClimateRange.get();

            text.add(FarmlandBlock.getHydrationTooltip(level, stemPos.m_7495_(), range, false, hydration));
            text.add(FarmlandBlock.getAverageTemperatureTooltip(level, stemPos, range, false));
            text.add(Component.m_237110_("tooltip.tfc_coconut_patch.sapling_space_requirement", CoconutPlantBlock.REQUIRED_GROWTH_SPACE, CoconutPlantBlock.REQUIRED_HEADROOM));
            // The space-check lines appear only when the fruit supplier yields a
            // CoconutPlantBlock.
            if (this.block.get() instanceof CoconutPlantBlock coconutPlant) {
                CoconutPlantBlock.GrowthSpaceCheck spaceCheck = coconutPlant.getSaplingGrowthCheck(level, stemPos);
                text.add(Component.m_237115_(spaceCheck.status().translationKey()));
                // Coordinates are formatted with Locale.ROOT so the numbers do not pick up
                // locale-specific digits or separators.
                if (spaceCheck.blockedPos() != null) {
                    text.add(Component.m_237110_("tooltip.tfc_coconut_patch.sapling_blocked_pos",
                            String.format(Locale.ROOT, "%d, %d, %d",
                                    spaceCheck.blockedPos().m_123341_(),
                                    spaceCheck.blockedPos().m_123342_(),
                                    spaceCheck.blockedPos().m_123343_())));
                }
            }
            // The fruiting temperature is printed with no decimals, so 20.4 shows as "20".
            text.add(Component.m_237110_("tooltip.tfc_coconut_patch.coconut_requirements",
                    CoconutTreeHelpers.FRUITING_MIN_HYDRATION, String.format(Locale.ROOT, "%.0f", CoconutTreeHelpers.FRUITING_MIN_TEMPERATURE)));
        }
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Survival is checked before growth, so a sapling whose climate fails dies even if its
        // counter has run past the growth time.
        if (level.m_7702_(pos) instanceof CoconutTickingPlantBlockEntity counter) {
            BlockPos stemPos = counter.getStemPos();
            int hydration = CoconutTreeHelpers.getHydration(level, stemPos.m_7495_());
            // Temperature takes both the sapling position and the stem position.
            float temperature = CoconutTreeHelpers.getTemperature(level, pos, stemPos);

            if (!CoconutTreeHelpers.canSurvive(coconutClimateRange.get(), hydration, temperature)) {
                // Replaces the sapling with the default dead bush state, removing its block entity
                // and counter.
                level.m_46597_(pos, TFCBlocks.PLANTS.get(Plant.DEAD_BUSH).get().m_49966_());
            } else {
                long ticksSinceUpdate = counter.getTicksSinceUpdate();
                // Strictly greater, so a counter exactly equal to the growth time waits one more
                // tick; with 100 ticks needed and a counter of 130, the tree is created with stage
                // 30.
                if (ticksSinceUpdate > getTicksToGrow()) {
                    createTree(level, pos, state, random, ticksSinceUpdate - getTicksToGrow(), stemPos);
                }
            }
        }
    }

    /**
     * Does nothing if the fruit block is not a CoconutPlantBlock; stage is the tick overshoot
     * passed through unchanged.
     */
    public void createTree(Level level, BlockPos pos, BlockState state, RandomSource random, long stage, BlockPos stemPos) {
        if (this.block.get() instanceof CoconutPlantBlock coconutPlant) {
            coconutPlant.createFromSapling(level, pos, random, stage, stemPos);
        }
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity entity, ItemStack stack) {
        // The stem position is set only when a fruit tree branch sits at posBelow; reset runs in
        // every case.
        BlockPos posBelow = pos.m_7495_();
        BlockState stateBelow = level.m_8055_(posBelow);
        if (Helpers.isBlock(stateBelow, TFCTags.Blocks.FRUIT_TREE_BRANCH)) {
            CoconutTickingPlantBlockEntity.setStemPos(level, pos, this.findBaseOfTree(level, posBelow, stateBelow));
        }
        CoconutTickingPlantBlockEntity.reset(level, pos);
    }

    /**
     * Follows the first connected horizontal branch sideways, then down to the lowest branch block, and returns the position just above it.
     */
    protected BlockPos findBaseOfTree(Level level, BlockPos pos, BlockState state) {
        // Horizontal directions are tried in Direction.Plane order, and only the first one whose
        // connection property is true is followed.
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            if (state.m_61143_(PipeBlock.f_55154_.get(direction))) {
                BlockPos.MutableBlockPos branchPos = pos.m_122032_();
                // Steps once sideways, then downward while the block is a branch; if the sideways
                // block is not a branch, the loop body never runs.
                for (branchPos.m_122173_(direction); Helpers.isBlock(level.m_8055_(branchPos), TFCTags.Blocks.FRUIT_TREE_BRANCH); branchPos.m_122173_(Direction.DOWN)) {
                    // The update clause walks down the branch column
                }
                return branchPos.m_7494_();
            }
        }
        // With no horizontal connection, the branch position passed in is returned unchanged.
        return pos;
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        // Whether the sapling can stay depends only on the ground block at pos.m_7495_().
        return CoconutTreeHelpers.isCoconutGround(level.m_8055_(pos.m_7495_()));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Always PASS, so using the sapling triggers no interaction of its own.
        return InteractionResult.PASS;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        //No block state properties are registered
    }
    /**
     * Returns the raw tick count from the constructor, not the day count given to the parent.
     */
    public long getTicksToGrow() {
        return this.growthTicks.get();
    }
}
