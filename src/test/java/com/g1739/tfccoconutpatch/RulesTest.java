/*
 * Checks the rules under the sapling and the palm. These are the inclusive survival and fruiting
 * limits, the sizes of the two growth bursts, and which blocks in the way block a sapling's
 * growth.
 */
package com.g1739.tfccoconutpatch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import com.g1739.tfccoconutpatch.common.blockentities.CoconutBerryBushBlockEntity;
import com.g1739.tfccoconutpatch.common.blocks.CoconutPlantBlock;
import com.g1739.tfccoconutpatch.common.util.CoconutTreeHelpers;
import com.g1739.tfccoconutpatch.common.util.ModClimateRanges;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

import org.junit.jupiter.api.Test;

/** The rules the sapling and palm rest on: limits, growth bursts and space. */
class RulesTest extends Play
{
    @Test
    void survivalAndFruitingLimitsAreInclusive()
    {
        // Both limits are inclusive. 40% with 20 °C fruits, but 39% or 19.9 °C does not. Survival
        // holds at 18% and 5 °C but not below either.
        assertTrue(CoconutTreeHelpers.canFruit(40, 20));
        assertFalse(CoconutTreeHelpers.canFruit(39, 20));
        assertFalse(CoconutTreeHelpers.canFruit(40, 19.9F));
        assertTrue(CoconutTreeHelpers.canSurvive(ModClimateRanges.COCONUT_TREE.get(), 18, 5));
        assertFalse(CoconutTreeHelpers.canSurvive(ModClimateRanges.COCONUT_TREE.get(), 17, 5));
        assertFalse(CoconutTreeHelpers.canSurvive(ModClimateRanges.COCONUT_TREE.get(), 18, 4.99F));
    }

    @Test
    void theFirstBurstLeavesASecondOfTwoOrThree()
    {
        // This grows forty young palms. The first burst makes 2 or 3 blocks and leaves 2 or 3 for
        // the second, and plans run from 4 to 6, so only four pairs can occur. The test expects
        // all four to appear across the runs.
        final Set<String> seen = new HashSet<>();
        for (int i = 0; i < 40; i++)
        {
            final ServerLevel level = youngPalm();
            final int first = height(level, plant()), planned = ((CoconutBerryBushBlockEntity) entity(level, 0)).getPlannedTotalHeight();
            assertTrue(first >= 2 && first <= 3 && planned - first >= 2 && planned - first <= 3, first + " of " + planned);
            seen.add(first + "/" + planned);
        }
        assertEquals(Set.of("2/4", "2/5", "3/5", "3/6"), seen);
    }

    @Test
    void replaceablePlantsDoNotBlockGrowthButSolidBlocksDo()
    {
        final ServerLevel level = tropics();
        plantSapling(level);
        final Block grass = new Block(BlockBehaviour.Properties.m_284310_().replaceable());
        // Replaceable plants at offsets 2 and 6 count as free space, but stone at offset 5 blocks
        // the trunk. Once the stone is gone the sapling grows over the grass.
        level.m_46597_(STEM.m_6630_(2), grass.m_49966_());
        level.m_46597_(STEM.m_6630_(6), grass.m_49966_());
        final CoconutPlantBlock palm = (CoconutPlantBlock) plant();
        assertTrue(palm.getSaplingGrowthCheck(level, STEM).canGrow());
        level.m_46597_(STEM.m_6630_(5), STONE.m_49966_());
        assertEquals(CoconutPlantBlock.GrowthSpaceStatus.BLOCKED_TRUNK, palm.getSaplingGrowthCheck(level, STEM).status());
        level.removeBlock(STEM.m_6630_(5));
        skip(144_001);
        level.randomTick(STEM);
        assertEquals(plant(), at(level, 0).getBlock());
    }
}
