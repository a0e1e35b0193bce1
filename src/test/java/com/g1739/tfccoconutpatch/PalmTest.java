/*
 * Follows a palm through its life in small sand worlds from Play. It covers a young palm's second
 * growth, the crown's healthy, flowering and fruiting cycle, death in a bad climate and crumbling,
 * picking, felling and world generation. Time moves on the shared calendar with skip and takes
 * effect through ticks or random ticks, so the order of skips and ticks decides what the palm
 * sees. fruitingPalm builds on generatePalm to give a palm whose crown is already fruiting.
 */
package com.g1739.tfccoconutpatch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.g1739.tfccoconutpatch.common.blockentities.CoconutBerryBushBlockEntity;
import com.g1739.tfccoconutpatch.common.blocks.CoconutPlantBlock;
import com.g1739.tfccoconutpatch.common.items.ModItems;

import net.dries007.tfc.common.blocks.plant.fruit.Lifecycle;
import net.dries007.tfc.util.climate.Climate;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

import static net.dries007.tfc.common.blocks.plant.fruit.SeasonalPlantBlock.LIFECYCLE;
import static net.dries007.tfc.common.blocks.plant.fruit.SeasonalPlantBlock.STAGE;

/** The palm, from its second growth to its felling, and in world generation. */
class PalmTest extends Play
{
    /** A generated palm, ticked until it fruits; its height. */
    private static int fruitingPalm(ServerLevel level)
    {
        final int height = generatePalm(level);
        level.tick();
        // 384,000 ticks is 192,000 to flower plus 192,000 to ripen. The two ticks that follow are
        // needed because the lifecycle test shows flowering and fruiting happen on separate ticks.
        skip(384_000);
        level.tick();
        level.tick();
        assertEquals(Lifecycle.FRUITING, at(level, height - 1).m_61143_(LIFECYCLE));
        return height;
    }

    @Test
    void aYoungPalmGrowsToItsPlannedHeightOnceItHasBankedEnough()
    {
        final ServerLevel level = youngPalm();
        final int planned = ((CoconutBerryBushBlockEntity) entity(level, 0)).getPlannedTotalHeight(), young = height(level, plant());
        // 143,000 ticks is short of the 144,000 a second burst needs, so the palm keeps its young
        // height.
        skip(143_000);
        level.tick();
        assertEquals(young, height(level, plant()));
        // A block directly above the planned top stops the burst even with 145,000 ticks banked.
        // Those ticks are kept for later.
        level.m_46597_(STEM.m_6630_(planned), STONE.m_49966_());
        skip(2_000);
        level.tick();
        assertEquals(young, height(level, plant()), "blocked");
        assertTrue(((CoconutBerryBushBlockEntity) entity(level, young - 1)).getTicksSinceUpdate() >= 144_000, "ticks kept");
        // Once the block is cleared, one tick grows the palm the rest of the way. Every block is
        // mature, only the crown is at stage 1 and no bursts are left.
        level.removeBlock(STEM.m_6630_(planned));
        level.tick();
        assertEquals(planned, height(level, plant()));
        for (int i = 0; i < planned; i++)
        {
            assertTrue(at(level, i).m_61143_(CoconutPlantBlock.MATURE));
            assertEquals(i == planned - 1 ? 1 : 0, at(level, i).m_61143_(STAGE));
        }
        assertEquals(0, ((CoconutBerryBushBlockEntity) entity(level, planned - 1)).getRemainingGrowthBursts());
    }

    @Test
    void aMatureCrownFlowersThenFruitsAndGoesBackWhenConditionsFail()
    {
        final ServerLevel level = tropics();
        final int top = generatePalm(level) - 1;
        level.tick();
        skip(191_998);
        level.tick();
        assertEquals(Lifecycle.HEALTHY, at(level, top).m_61143_(LIFECYCLE));
        // One tick short of flowering the crown is still healthy. One more skipped tick flowers
        // it, and 192,000 more ripen it.
        skip(1);
        level.tick();
        assertEquals(Lifecycle.FLOWERING, at(level, top).m_61143_(LIFECYCLE));
        skip(192_000);
        level.tick();
        assertEquals(Lifecycle.FRUITING, at(level, top).m_61143_(LIFECYCLE));
        // At 19 °C the crown is below the 20 °C fruiting limit, so it falls back to healthy and
        // drops its cycle.
        Climate.set(level, 19, 300);
        level.tick();
        level.tick();
        assertEquals(Lifecycle.HEALTHY, at(level, top).m_61143_(LIFECYCLE));
        assertEquals(0, ((CoconutBerryBushBlockEntity) entity(level, top)).getFruitingElapsedTicks(now()));
        // It is warm again, but at 150 mm of rain it is too dry, so no new cycle begins.
        Climate.set(level, 26, 150);
        level.tick();
        assertEquals(0, ((CoconutBerryBushBlockEntity) entity(level, top)).getFruitingElapsedTicks(now() + 10), "too dry to start a cycle");
    }

    @Test
    void aPalmDiesInTheColdOrOutOfRangeAndCrumbles()
    {
        // Both 4.9 °C and 41 °C kill the palm. One random tick on a trunk block turns every block
        // dead, and the top keeps stage 1.
        for (float temperature : new float[] {4.9F, 41})
        {
            final ServerLevel level = world(temperature, 300);
            final int height = generatePalm(level);
            level.randomTick(STEM.m_6630_(1));
            assertEquals(height, height(level, dead()));
            assertEquals(1, at(level, height - 1).m_61143_(STAGE));
        }
        // A palm killed at 3 °C stays standing for 192,000 ticks, however many random ticks come.
        // One tick later it crumbles to air within 50 tries.
        final ServerLevel level = world(3, 300);
        generatePalm(level);
        level.randomTick(STEM);
        skip(192_000);
        for (int i = 0; i < 50; i++) level.randomTick(STEM);
        assertEquals(dead(), at(level, 0).getBlock(), "not past 8 days");
        skip(1);
        for (int i = 0; i < 50 && at(level, 0).getBlock() == dead(); i++) level.randomTick(STEM);
        assertEquals(Blocks.f_50016_, at(level, 0).getBlock());
    }

    @Test
    void usingAFruitingCrownPicksSixCoconuts()
    {
        final ServerLevel level = tropics();
        final int top = fruitingPalm(level) - 1;
        final Player player = player(level, false, ItemStack.EMPTY, ItemStack.EMPTY);
        // Only the crown can be picked, and only while fruiting. Picking gives 6 coconuts, sends
        // the crown back to healthy and ends the cycle. A dead crown also passes.
        assertEquals(InteractionResult.PASS, player.useItemOn(STEM, InteractionHand.MAIN_HAND), "trunk");
        assertEquals(InteractionResult.SUCCESS, player.useItemOn(STEM.m_6630_(top), InteractionHand.MAIN_HAND));
        assertEquals(6, player.count(ModItems.COCONUT.get()));
        assertEquals(Lifecycle.HEALTHY, at(level, top).m_61143_(LIFECYCLE));
        assertEquals(0, ((CoconutBerryBushBlockEntity) entity(level, top)).getFruitingElapsedTicks(now()));
        assertEquals(InteractionResult.PASS, player.useItemOn(STEM.m_6630_(top), InteractionHand.MAIN_HAND), "not fruiting");
        level.m_46597_(STEM.m_6630_(top), dead().m_49966_().m_61124_(STAGE, 1));
        assertEquals(InteractionResult.PASS, player.useItemOn(STEM.m_6630_(top), InteractionHand.MAIN_HAND), "dead");
        assertEquals(6, player.count(ModItems.COCONUT.get()));
    }

    @Test
    void breakingAnyBlockFellsTheWholePalm()
    {
        final ServerLevel fruiting = tropics();
        fruitingPalm(fruiting);
        // Breaking one trunk block fells every block, base included. It drops 4 to 7 of the item
        // counted as sticks, 1 sapling and 4 open coconuts from the fruiting crown.
        player(fruiting, false, ItemStack.EMPTY, ItemStack.EMPTY).breakBlock(STEM.m_6630_(1));
        assertEquals(0, height(fruiting, plant()));
        assertEquals(Blocks.f_50016_, at(fruiting, 0).getBlock());
        final int sticks = dropped(fruiting, Items.f_42398_);
        assertTrue(sticks >= 4 && sticks <= 7);
        assertEquals(1, dropped(fruiting, sapling().m_5456_()));
        assertEquals(4, dropped(fruiting, ModItems.OPEN_COCONUT.get()));

        // A palm killed by the cold drops its sapling but no open coconuts, even when it is broken
        // at the crown.
        final ServerLevel dead = world(3, 300);
        final int height = generatePalm(dead);
        dead.randomTick(STEM);
        player(dead, false, ItemStack.EMPTY, ItemStack.EMPTY).breakBlock(STEM.m_6630_(height - 1));
        assertEquals(Blocks.f_50016_, at(dead, 0).getBlock());
        assertEquals(0, dropped(dead, ModItems.OPEN_COCONUT.get()));
        assertEquals(1, dropped(dead, sapling().m_5456_()));

        // In creative, breaking the base still clears the palm but drops nothing.
        final ServerLevel creative = tropics();
        fruitingPalm(creative);
        player(creative, true, ItemStack.EMPTY, ItemStack.EMPTY).breakBlock(STEM);
        assertEquals(Blocks.f_50016_, at(creative, 1).getBlock());
        assertTrue(creative.drops.isEmpty());
    }

    @Test
    void losingTheCrownKillsTheTrunk()
    {
        final ServerLevel level = tropics();
        final int height = generatePalm(level);
        // Removing only the crown turns every remaining trunk block dead.
        level.removeBlock(STEM.m_6630_(height - 1));
        assertEquals(height - 1, height(level, dead()));
    }

    @Test
    void thePalmsHoeOverlayTellsItsNeeds()
    {
        final ServerLevel level = tropics();
        generatePalm(level);
        final List<Component> lines = new ArrayList<>();
        ((CoconutPlantBlock) plant()).addHoeOverlayInfo(level, STEM.m_6630_(1), at(level, 1), lines, false);
        // 300 mm of rain gives the 60% shown, and 26 °C lies within range.
        assertEquals(List.of("Hydration: 60% (within range)", "Average temperature: 26.0 °C (within range)", "Fruits with at least 40% hydration and 20 °C"), text(lines));
    }

    @Test
    void worldGenerationPlacesMaturePalmsOnBeachGroundOnly()
    {
        // A generated palm is 4 to 6 blocks tall. Every block is mature, only the top is at stage
        // 1, and each block's entity points to the base.
        final ServerLevel level = tropics();
        final int height = generatePalm(level);
        assertTrue(height >= 4 && height <= 6);
        for (int i = 0; i < height; i++)
        {
            assertTrue(at(level, i).m_61143_(CoconutPlantBlock.MATURE));
            assertEquals(i == height - 1 ? 1 : 0, at(level, i).m_61143_(STAGE));
            assertEquals(STEM, ((CoconutBerryBushBlockEntity) entity(level, i)).getStemPos());
        }
        // Generation places nothing on stone ground, or when a block stands at offset 5. A failed
        // attempt leaves no drops.
        final ServerLevel rock = tropics();
        rock.m_46597_(STEM.m_7495_(), STONE.m_49966_());
        assertEquals(0, generatePalm(rock));
        final ServerLevel roofed = tropics();
        roofed.m_46597_(STEM.m_6630_(5), STONE.m_49966_());
        assertEquals(0, generatePalm(roofed));
        assertFalse(roofed.drops.size() > 0);
    }
}
