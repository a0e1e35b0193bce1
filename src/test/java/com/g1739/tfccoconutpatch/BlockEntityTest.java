/*
 * Checks the data kept by the palm's berry bush block entity and the sapling's ticking plant
 * entity. Each value written survives a save and load, and the stored times and tick counter move
 * on with the calendar between the two. Empty or negative tags fall back to defaults. It also
 * checks that each type's static helpers, called by position, change only an entity of their own
 * type and leave the other type and empty positions alone.
 */
package com.g1739.tfccoconutpatch;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.g1739.tfccoconutpatch.common.blockentities.CoconutBerryBushBlockEntity;
import com.g1739.tfccoconutpatch.common.blockentities.CoconutTickingPlantBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;

import org.junit.jupiter.api.Test;

/** What the palm and sapling block entities keep, and the helpers that fast-forward them. */
class BlockEntityTest extends Play
{
    @Test
    void thePlantAndSaplingDataSurviveSaveAndLoad()
    {
        final ServerLevel level = tropics();
        generatePalm(level);
        final CoconutBerryBushBlockEntity crown = entity(level, 1);
        // Plans a total height of 5 with 2 bursts left and banks 700 ticks. The pick and the
        // fruiting start are set in the past so their elapsed values can be checked after the
        // skip.
        crown.setGrowthPlan(5, 2);
        crown.increaseCounter(700);
        crown.setLastPickedTick(now() - 40);
        crown.beginFruitingCycle(now() - 90);
        final CompoundTag saved = crown.saveWithoutMetadata();
        // Ten ticks pass between save and load. So 700 banked ticks load as 710, a pick 40 ticks
        // back reads as 50 back, and a cycle begun 90 ticks back has run 100.
        skip(10);
        final CoconutBerryBushBlockEntity loaded = entity(level, 2);
        loaded.load(saved);
        assertEquals(STEM, loaded.getStemPos());
        assertEquals(710, loaded.getTicksSinceUpdate());
        assertEquals(now() - 50, loaded.getLastPickedTick());
        assertEquals(5, loaded.getPlannedTotalHeight());
        assertEquals(2, loaded.getRemainingGrowthBursts());
        assertEquals(100, loaded.getFruitingElapsedTicks(now()));

        // An empty tag gives the defaults. The stem is the position the entity was fetched from,
        // no ticks are banked, the pick is now and the planned height is 1. There is no fruiting
        // cycle, so elapsed stays 0 even 5 ticks on.
        loaded.load(new CompoundTag());
        assertEquals(STEM.m_6630_(2), loaded.getStemPos());
        assertEquals(0, loaded.getTicksSinceUpdate());
        assertEquals(now(), loaded.getLastPickedTick());
        assertEquals(1, loaded.getPlannedTotalHeight());
        assertEquals(0, loaded.getFruitingElapsedTicks(now() + 5));

        // Negative stored plan values are clamped on load, to a height of 1 and 0 bursts.
        final CompoundTag bad = new CompoundTag();
        bad.m_128405_("plannedTotalHeight", -3);
        bad.m_128405_("remainingGrowthBursts", -2);
        loaded.load(bad);
        assertEquals(1, loaded.getPlannedTotalHeight());
        assertEquals(0, loaded.getRemainingGrowthBursts());

        final ServerLevel sapLevel = tropics();
        plantSapling(sapLevel);
        final CoconutTickingPlantBlockEntity sapling = entity(sapLevel, 0);
        sapling.setStemPos(new BlockPos(4, 60, -2));
        final CompoundTag sapSaved = sapling.saveWithoutMetadata();
        // With an empty tag the sapling's stem falls back to its own position, STEM.
        sapling.load(new CompoundTag());
        assertEquals(STEM, sapling.getStemPos());
        sapling.load(sapSaved);
        assertEquals(new BlockPos(4, 60, -2), sapling.getStemPos());
    }

    @Test
    void fastForwardHelpersActOnlyOnTheirOwnBlockEntity()
    {
        final ServerLevel level = tropics();
        generatePalm(level);
        final BlockPos saplingPos = new BlockPos(3, 64, 3);
        level.m_46597_(saplingPos, sapling().m_49966_());
        final CoconutBerryBushBlockEntity crown = entity(level, 1);
        final CoconutTickingPlantBlockEntity sapling = (CoconutTickingPlantBlockEntity) level.m_7702_(saplingPos);

        // Each type's helper only changes an entity of its own type. The crown takes the 500 but
        // not the 300, the sapling takes the 300 but not the 500, and the crown's stem stays STEM.
        CoconutBerryBushBlockEntity.addTicks(level, STEM.m_6630_(1), 500);
        CoconutBerryBushBlockEntity.addTicks(level, saplingPos, 500);
        CoconutTickingPlantBlockEntity.addTicks(level, STEM.m_6630_(1), 300);
        CoconutTickingPlantBlockEntity.addTicks(level, saplingPos, 300);
        CoconutTickingPlantBlockEntity.setStemPos(level, STEM.m_6630_(1), saplingPos);
        CoconutTickingPlantBlockEntity.setStemPos(level, saplingPos, STEM);
        assertEquals(500, crown.getTicksSinceUpdate());
        assertEquals(300, sapling.getTicksSinceUpdate());
        assertEquals(STEM, crown.getStemPos());
        assertEquals(STEM, sapling.getStemPos());

        // After 20 more ticks the sapling's 300 reads as 320. This shows the berry bush reset left
        // it alone. A reset at an empty position does nothing.
        skip(20);
        CoconutBerryBushBlockEntity.resetPickedTick(level, STEM.m_6630_(1));
        assertEquals(now(), crown.getLastPickedTick());
        CoconutBerryBushBlockEntity.reset(level, STEM.m_6630_(1));
        CoconutBerryBushBlockEntity.reset(level, saplingPos);
        assertEquals(0, crown.getTicksSinceUpdate());
        assertEquals(320, sapling.getTicksSinceUpdate());
        CoconutTickingPlantBlockEntity.reset(level, saplingPos);
        CoconutTickingPlantBlockEntity.reset(level, new BlockPos(9, 64, 9));
        assertEquals(0, sapling.getTicksSinceUpdate());
    }
}
