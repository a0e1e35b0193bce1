/*
 * Base for every test here. It loads the mod once as a client, adds a sand block and a chisel to
 * the tags the mod checks, and builds small sand worlds under a chosen climate. Helpers place a
 * sapling or a generated palm at STEM and read blocks, block entities and heights by their offset
 * above STEM. skip and now move and read the one server calendar that all worlds share, and drops
 * are counted from the level's drop list.
 */
package com.g1739.tfccoconutpatch;

import java.util.List;

import com.g1739.tfccoconutpatch.common.blocks.ModBlocks;
import com.g1739.tfccoconutpatch.common.world.ModFeatures;

import net.dries007.tfc.common.TFCTags;
import net.dries007.tfc.util.calendar.Calendars;
import net.dries007.tfc.util.climate.Climate;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.BlockStateConfiguration;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoader;

/** Loads the mod once, as the game does on a client, and sets up small worlds to play it in. */
abstract class Play
{
    /**
     * The mod is loaded once in static initialisation, before any test builds a world.
     */
    static final IEventBus BUS = ModLoader.load(TFCCoconutPatch.class, Dist.CLIENT);
    static final Block SAND = new Block(BlockBehaviour.Properties.m_284310_());
    static final Block STONE = new Block(BlockBehaviour.Properties.m_284310_());
    static final Item CHISEL = new Item(new Item.Properties().durability(64));
    static final BlockPos STEM = new BlockPos(0, 64, 0);
    private static long seed;

    static
    {
        // Tagging SAND and CHISEL here lets a sapling be planted on the beach and lets the chisel
        // open coconuts.
        BlockTags.f_13029_.values.add(SAND);
        TFCTags.Items.CHISELS.values.add(CHISEL);
    }

    /** A sand beach at y 63 under the given average temperature and rainfall; 300 mm gives 60% hydration. */
    static ServerLevel world(float temperature, float rainfall)
    {
        // Each world takes a new seed.
        final ServerLevel level = new ServerLevel(seed++);
        Climate.set(level, temperature, rainfall);
        // A 13 by 13 square of sand centred under STEM forms the ground.
        for (int x = -6; x <= 6; x++)
            for (int z = -6; z <= 6; z++)
                level.m_46597_(new BlockPos(x, 63, z), SAND.m_49966_());
        return level;
    }

    static ServerLevel tropics() { return world(26, 300); }

    static Player player(Level level, boolean creative, ItemStack main, ItemStack off)
    {
        final Player player = new Player(level, creative);
        player.setItemInHand(InteractionHand.MAIN_HAND, main);
        player.setItemInHand(InteractionHand.OFF_HAND, off);
        return player;
    }

    static ItemStack stack(Item item, int count) { return new ItemStack(item, count); }

    static Block plant() { return ModBlocks.COCONUT_PLANT.get(); }

    static Block dead() { return ModBlocks.DEAD_COCONUT_PLANT.get(); }

    static Block sapling() { return ModBlocks.COCONUT_SAPLING.get(); }

    /** A sapling planted at STEM by a player. */
    static void plantSapling(ServerLevel level)
    {
        // The sapling is used on the sand under STEM, so it lands at STEM.
        player(level, false, new ItemStack(sapling()), ItemStack.EMPTY).useItemOn(STEM.m_7495_(), InteractionHand.MAIN_HAND);
    }

    /** A young palm grown from a sapling. */
    static ServerLevel youngPalm()
    {
        final ServerLevel level = tropics();
        plantSapling(level);
        // This is one tick past the 144,000-tick growth time, so a single random tick grows the
        // sapling.
        skip(144_001);
        level.randomTick(STEM);
        return level;
    }

    /** World generation's palm at STEM; its height. */
    static int generatePalm(ServerLevel level)
    {
        // Returns 0 when the feature placed nothing.
        ModFeatures.COCONUT_PALM.get().m_142674_(new FeaturePlaceContext<>(level, level.f_46441_, STEM, new BlockStateConfiguration(plant().m_49966_())));
        return height(level, plant());
    }

    /** How many blocks of a kind stand on each other from STEM up. */
    static int height(Level level, Block block)
    {
        int height = 0;
        while (level.m_8055_(STEM.m_6630_(height)).getBlock() == block) height++;
        return height;
    }

    static BlockState at(Level level, int dy) { return level.m_8055_(STEM.m_6630_(dy)); }

    /**
     * The cast is unchecked, so a wrong type fails only where the caller stores the result.
     */
    @SuppressWarnings("unchecked")
    static <T extends BlockEntity> T entity(Level level, int dy) { return (T) level.m_7702_(STEM.m_6630_(dy)); }

    /**
     * Calendars.SERVER is static, so skipped time carries over between worlds and tests.
     */
    static void skip(long ticks) { Calendars.SERVER.skip(ticks); }

    static long now() { return Calendars.SERVER.getTicks(); }

    static List<String> text(List<Component> lines) { return lines.stream().map(Component::getString).toList(); }

    /**
     * Sums the counts of every dropped stack of the item.
     */
    static int dropped(Level level, Item item)
    {
        return level.drops.stream().filter(d -> d.stack().getItem() == item).mapToInt(d -> d.stack().getCount()).sum();
    }
}
