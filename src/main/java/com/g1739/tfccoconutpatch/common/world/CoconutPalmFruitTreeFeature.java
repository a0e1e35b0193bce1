/*
 * Worldgen feature that builds a mature, healthy coconut palm as a straight column of the
 * configured block state, with its height drawn from CoconutPlantBlock's player height bounds. It
 * rejects unsuitable ground, then checks the whole column before writing anything, so a rejected
 * attempt leaves the world untouched. Each placed block's CoconutBerryBushBlockEntity is then
 * linked to the base position and given the planned height.
 */
package com.g1739.tfccoconutpatch.common.world;

import com.g1739.tfccoconutpatch.common.blockentities.CoconutBerryBushBlockEntity;
import com.g1739.tfccoconutpatch.common.blocks.CoconutPlantBlock;
import com.g1739.tfccoconutpatch.common.util.CoconutTreeHelpers;
import com.mojang.serialization.Codec;

import net.dries007.tfc.common.blocks.plant.fruit.Lifecycle;
import net.dries007.tfc.common.blocks.plant.fruit.SeasonalPlantBlock;
import net.dries007.tfc.util.EnvironmentHelpers;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.BlockStateConfiguration;

/**
 * Coconut palm worldgen feature.
 *
 * Notes:
 * - Ground eligibility is checked by the feature via `isBeachWorldgenGround(...)`.
 */
public class CoconutPalmFruitTreeFeature extends Feature<BlockStateConfiguration>
{
    public CoconutPalmFruitTreeFeature(Codec<BlockStateConfiguration> codec)
    {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<BlockStateConfiguration> context)
    {
        final WorldGenLevel level = context.m_159774_();
        final BlockPos startingPos = context.m_159777_();
        final BlockState state = context.m_159778_().f_67547_;
        final int height = context.m_225041_().m_216339_(CoconutPlantBlock.getMinPlayerHeight(), CoconutPlantBlock.getMaxPlayerHeight() + 1);

        // Eligibility is judged on the state at startingPos.m_7495_() using the same rule as
        // planting, via isBeachWorldgenGround.
        if (!CoconutTreeHelpers.isBeachWorldgenGround(level.m_8055_(startingPos.m_7495_())))
        {
            return false;
        }

        final BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();

        // Pre-check: ensure the vertical column has enough room for the whole tree.
        for (int airIndex = 0; airIndex < height + 2; airIndex++)
        {
            // This checks height + 2 positions from startingPos upward; with height 6 that is
            // offsets 0 to 7, the six trunk spots plus two above the top.
            cursor.m_122190_(startingPos).m_122184_(0, airIndex, 0);
            if (!EnvironmentHelpers.isWorldgenReplaceable(level, cursor))
            {
                return false;
            }
        }

        // Place the tree trunk.
        for (int i = 0; i < height; i++)
        {
            cursor.m_122190_(startingPos).m_122184_(0, i, 0);
            final int stage = i == height - 1 ? 1 : 0; // Top block of the stem gets stage 1, the rest stage 0

            // Every trunk block is written as HEALTHY and MATURE, so the blocks differ only in
            // STAGE.
            m_5974_(level, cursor, state.m_61124_(SeasonalPlantBlock.STAGE, stage).m_61124_(SeasonalPlantBlock.LIFECYCLE, Lifecycle.HEALTHY).m_61124_(CoconutPlantBlock.MATURE, true));

            // Setup runs only if the placed state created a CoconutBerryBushBlockEntity. Each
            // segment records startingPos as its stem, takes the plan (height, 0) and gets reset
            // counters, and only the stage 1 top also resets the picked counter.
            if (level.m_7702_(cursor) instanceof CoconutBerryBushBlockEntity plant)
            {
                plant.setStemPos(startingPos);
                plant.setGrowthPlan(height, 0);
                plant.resetCounter();
                plant.resetFruitingStartTick();
                if (stage == 1)
                {
                    plant.resetLastPickedCounter(); // Only the top should reset the picked counter
                }
            }
        }

        return true;
    }
}
