/*
 * Follows the sapling from planting to its first growth. It covers where a sapling may be planted
 * and which stem position it takes, and the ticks and climate it needs to become a young palm. It
 * also covers death in cold or dry, waiting when its space is blocked, the hoe overlay, the flower
 * pot and the sky check with no greenhouse. Worlds and time come from Play, and each test sets a
 * block or the climate before the random tick that decides the outcome.
 */
package com.g1739.tfccoconutpatch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.g1739.tfccoconutpatch.common.blockentities.CoconutBerryBushBlockEntity;
import com.g1739.tfccoconutpatch.common.blockentities.CoconutTickingPlantBlockEntity;
import com.g1739.tfccoconutpatch.common.blocks.CoconutSaplingBlock;
import com.g1739.tfccoconutpatch.common.blocks.ModBlocks;
import com.g1739.tfccoconutpatch.common.util.CoconutTreeHelpers;

import net.dries007.tfc.common.TFCTags;
import net.dries007.tfc.common.blocks.TFCBlocks;
import net.dries007.tfc.common.blocks.plant.Plant;
import net.dries007.tfc.common.blocks.plant.fruit.SeasonalPlantBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.PipeBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

import org.junit.jupiter.api.Test;

/** The sapling, from planting to its first growth. */
class SaplingTest extends Play
{
    /**
     * A block carrying the six directional connection properties. A test below tags it as a fruit
     * tree branch.
     */
    private static final Block BRANCH = new Block(BlockBehaviour.Properties.m_284310_())
    {
        @Override
        protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(PipeBlock.f_55154_.values().toArray(new net.minecraft.world.level.block.state.properties.Property[0])); }
    };

    private static List<String> overlay(ServerLevel level)
    {
        final List<Component> lines = new ArrayList<>();
        ((CoconutSaplingBlock) sapling()).addHoeOverlayInfo(level, STEM, at(level, 0), lines, false);
        return text(lines);
    }

    @Test
    void aSaplingIsPlantedOnlyOnCoconutGround()
    {
        final ServerLevel level = tropics();
        // Time passes before planting, so the check below shows the counter starts at 0 when
        // planted, not at the world's time.
        skip(1000);
        final ItemStack saplings = new ItemStack(sapling(), 3);
        final Player player = player(level, false, saplings, ItemStack.EMPTY);
        assertEquals(InteractionResult.SUCCESS, player.useItemOn(STEM.m_7495_(), InteractionHand.MAIN_HAND));
        assertEquals(sapling(), at(level, 0).getBlock());
        assertEquals(2, saplings.getCount());
        assertEquals(0, ((CoconutTickingPlantBlockEntity) entity(level, 0)).getTicksSinceUpdate());

        // Stone is not coconut ground, so the use fails and nothing appears above it.
        final BlockPos stonePos = new BlockPos(3, 64, 3);
        level.m_46597_(stonePos, STONE.m_49966_());
        assertEquals(InteractionResult.FAIL, player.useItemOn(stonePos, InteractionHand.MAIN_HAND));
        assertEquals(Blocks.f_50016_, level.m_8055_(stonePos.m_7494_()).getBlock());
    }

    @Test
    void aSaplingOnAFruitTreeBranchTakesTheTreesBase()
    {
        TFCTags.Blocks.FRUIT_TREE_BRANCH.values.add(BRANCH);
        final ServerLevel level = tropics();
        // Branches stand at x 1 from y 64 to 66, and the top branch at 0, 66, 0 connects east to
        // them. A sapling placed on it takes the lowest branch, 1, 64, 0, as its stem.
        for (int y = 64; y <= 66; y++) level.m_46597_(new BlockPos(1, y, 0), BRANCH.m_49966_());
        final BlockPos top = new BlockPos(0, 66, 0), saplingPos = top.m_7494_();
        level.m_46597_(top, BRANCH.m_49966_().m_61124_(PipeBlock.f_55154_.get(Direction.EAST), true));
        level.m_46597_(saplingPos, sapling().m_49966_());
        sapling().m_6402_(level, saplingPos, sapling().m_49966_(), null, new ItemStack(sapling()));
        assertEquals(new BlockPos(1, 64, 0), ((CoconutTickingPlantBlockEntity) level.m_7702_(saplingPos)).getStemPos());
    }

    @Test
    void aSaplingGrowsIntoAYoungPalmWhenWarmWetAndFree()
    {
        final ServerLevel level = tropics();
        plantSapling(level);
        // Exactly 144,000 ticks is not enough. 500 more grow a young palm of 2 or 3 blocks. Its
        // crown keeps the 500 surplus ticks, has one burst left and plans 4 to 6 blocks.
        skip(144_000);
        level.randomTick(STEM);
        assertEquals(sapling(), at(level, 0).getBlock(), "not more than 144,000 ticks yet");
        skip(500);
        level.randomTick(STEM);
        final int height = height(level, plant());
        assertTrue(height == 2 || height == 3);
        assertEquals(1, at(level, height - 1).m_61143_(SeasonalPlantBlock.STAGE));
        assertEquals(0, at(level, 0).m_61143_(SeasonalPlantBlock.STAGE));
        final CoconutBerryBushBlockEntity crown = entity(level, height - 1);
        assertEquals(1, crown.getRemainingGrowthBursts());
        assertTrue(crown.getPlannedTotalHeight() >= 4 && crown.getPlannedTotalHeight() <= 6);
        assertEquals(500, crown.getTicksSinceUpdate());
        assertEquals(STEM, crown.getStemPos());
    }

    @Test
    void aSaplingDiesInTheColdOrDryAndWaitsWhenBlocked()
    {
        // 3 °C is too cold and 50 mm of rain too dry, so one random tick turns the sapling into
        // TFC's dead bush.
        for (ServerLevel level : List.of(world(3, 300), world(26, 50)))
        {
            plantSapling(level);
            level.randomTick(STEM);
            assertEquals(TFCBlocks.PLANTS.get(Plant.DEAD_BUSH).get(), at(level, 0).getBlock());
        }
        final ServerLevel level = tropics();
        plantSapling(level);
        // A block at offset 6 fills the extra space needed above the six trunk blocks, so the
        // sapling still waits after 150,000 ticks.
        level.m_46597_(STEM.m_6630_(6), STONE.m_49966_());
        skip(150_000);
        level.randomTick(STEM);
        assertEquals(sapling(), at(level, 0).getBlock());
    }

    @Test
    void theHoeOverlayTellsTheNeedsAndWhatBlocks()
    {
        final ServerLevel level = tropics();
        plantSapling(level);
        // The free overlay has five lines. A block at offset 4 changes the space line and adds a
        // blocked-at line, making six.
        assertEquals(List.of("Hydration: 60% (within range)", "Average temperature: 26.0 °C (within range)",
                "Needs 6 free blocks from the sapling up and 1 more above them", "Space: ready to grow",
                "Fruits with at least 40% hydration and 20 °C"), overlay(level));
        level.m_46597_(STEM.m_6630_(4), STONE.m_49966_());
        final List<String> blocked = overlay(level);
        assertEquals("Space: the trunk is blocked", blocked.get(3));
        assertEquals("Blocked at 0, 64, 0", blocked.get(4));
        assertEquals(6, blocked.size());
    }

    @Test
    void aSaplingGoesIntoAnEmptyFlowerPot()
    {
        final ServerLevel level = tropics();
        // Using a sapling on an empty pot puts the potted sapling in its place and uses up one
        // sapling.
        final BlockPos pot = new BlockPos(2, 64, 2);
        level.m_46597_(pot, Blocks.f_50276_.m_49966_());
        final ItemStack saplings = new ItemStack(sapling(), 2);
        assertEquals(InteractionResult.SUCCESS, player(level, false, saplings, ItemStack.EMPTY).useItemOn(pot, InteractionHand.MAIN_HAND));
        assertEquals(ModBlocks.POTTED_COCONUT_SAPLING.get(), level.m_8055_(pot).getBlock());
        assertEquals(1, saplings.getCount());
    }

    @Test
    void withNoGreenhouseTheNaturalClimateAndSkyHold()
    {
        // With no greenhouse known, the helper returns the world's own 22 °C. A block even 20
        // above the sapling counts as a roof and keeps it from growing.
        final ServerLevel level = world(22, 300);
        plantSapling(level);
        assertEquals(22F, CoconutTreeHelpers.getTemperature(level, STEM, STEM));
        level.m_46597_(STEM.m_6630_(20), STONE.m_49966_());
        assertTrue(!CoconutTreeHelpers.canGrowUpward(level, STEM, STEM.m_6630_(3)));
        skip(150_000);
        level.randomTick(STEM);
        assertEquals(sapling(), at(level, 0).getBlock(), "a roof keeps it a sapling");
    }
}
