package com.g1739.tfccoconutpatch.common.util;

import com.g1739.tfccoconutpatch.common.compat.GreenhouseCompat;

import net.dries007.tfc.common.TFCTags;
import net.dries007.tfc.common.blocks.soil.FarmlandBlock;
import net.dries007.tfc.util.climate.Climate;
import net.dries007.tfc.util.climate.ClimateRange;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.Tags;

/**
 * Shared helpers for coconut tree logic.
 *
 * Notes:
 * - Semantics:
 *   - `survival`: tree can stay alive, but may not currently produce fruit.
 *   - `fruiting`: tree can currently produce coconuts.
 * - Beach worldgen eligibility reuses `isCoconutGround(...)`.
 * - Hydration and temperature come from TFC data (farmland hydration + Climate average temperature).
 * - Greenhouse compat may override the natural temperature estimate with a controlled one.
 */
public final class CoconutTreeHelpers
{
    /** Hydration and temperature thresholds. */
    public static final int SURVIVAL_MIN_HYDRATION = 18;
    /**
     * The fruiting minimums are higher than the survival ones, but canFruit checks only these two
     * values and never survival.
     */
    public static final int FRUITING_MIN_HYDRATION = 40;
    public static final float SURVIVAL_MIN_TEMPERATURE = 5F;
    public static final float FRUITING_MIN_TEMPERATURE = 20F;

    private CoconutTreeHelpers() {}

    /**
     * Plantable/valid ground for coconut trees.
     *
     * Notes:
     * - Also used for beach worldgen eligibility.
     */
    public static boolean isCoconutGround(BlockState state)
    {
        // Matching any one of the three tags is enough.
        return state.m_204336_(TFCTags.Blocks.BUSH_PLANTABLE_ON) || state.m_204336_(BlockTags.f_13029_) || state.m_204336_(Tags.Blocks.SAND);
    }

    /** Alias for beach worldgen checks using the same coconut-ground rule. */
    public static boolean isBeachWorldgenGround(BlockState state)
    {
        // Gives the same result as isCoconutGround for every state.
        return isCoconutGround(state);
    }

    /** Reuse TFC farmland hydration logic for crop-style hydration checks. */
    public static int getHydration(Level level, BlockPos rootPos)
    {
        return FarmlandBlock.getHydration(level, rootPos);
    }

    /**
     * Temperature source:
     * - default: TFC Climate average temperature (`Climate.getAverageTemperature`)
     * - with greenhouse compat: controlled greenhouse temperature override
     */
    public static float getTemperature(Level level, BlockPos queryPos, BlockPos climatePos)
    {
        // The climate value is always computed, even when a greenhouse value replaces it.
        final float fallback = Climate.getAverageTemperature(level, climatePos);
        return GreenhouseCompat.getControlledTemperature(level, queryPos, fallback);
    }

    public static boolean canFruit(int hydration, float temperature)
    {
        // Both bounds are inclusive: hydration 40 at 20 degrees fruits, but 39 does not.
        return hydration >= FRUITING_MIN_HYDRATION && temperature >= FRUITING_MIN_TEMPERATURE;
    }

    public static boolean canSurvive(ClimateRange climateRange, int hydration, float temperature)
    {
        // The fixed floor applies on top of the data range, so a range that allows colder spots is
        // still cut at 5.
        return temperature >= SURVIVAL_MIN_TEMPERATURE && climateRange.checkBoth(hydration, temperature, false);
    }

    /** Reuse sky/roof semantics for vertical growth, with controlled-greenhouse bypass support. */
    public static boolean canGrowUpward(Level level, BlockPos currentPos, BlockPos growPos)
    {
        // Growth passes if the target has sky access, or if either the current or the target
        // position counts as a controlled greenhouse.
        return hasSkyAccess(level, growPos) || GreenhouseCompat.isControlledGreenhouse(level, currentPos) || GreenhouseCompat.isControlledGreenhouse(level, growPos);
    }

    /**
     * Sky growth check for a single block:
     *
     * Notes:
     * - Air, replaceable blocks and blocks that let skylight pass down don't block growth.
     * - Everything else does.
     */
    public static boolean allowsSkyGrowth(LevelReader level, BlockPos pos, BlockState state)
    {
        // A block passes if any one of the three checks holds.
        return state.m_60795_() || state.m_247087_() || state.m_60631_(level, pos);
    }

    /**
     * Sky access check.
     *
     * Notes:
     * - Scans the column above the position and short-circuits on the first blocker.
     */
    public static boolean hasSkyAccess(Level level, BlockPos pos)
    {
        // If the block can see the sky directly, return true immediately
        if (level.m_45527_(pos))
            return true;

        // A copy, so the scan can move along y without changing pos.
        final BlockPos.MutableBlockPos mutablePos = pos.m_122032_();
        // Starts one block above pos and stops below the upper bound; if pos is already at the
        // top, the loop is empty and access is granted.
        for (int y = pos.m_123342_() + 1; y < level.m_151558_(); y++)
        {
            mutablePos.m_142448_(y);
            final BlockState state = level.m_8055_(mutablePos);
            if (!allowsSkyGrowth(level, mutablePos, state))
            {
                return false;
            }
        }
        // Reached only when no block in the column blocks growth.
        return true;
    }
}
