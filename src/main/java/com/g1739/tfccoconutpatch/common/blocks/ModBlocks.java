/*
 * Registers the coconut blocks in a deferred block register under the "tfc_coconut_patch"
 * namespace. Each block is built lazily from a supplier, and the shared register helper can also
 * add a matching block item to ModItems.ITEMS under the same name. Only the sapling gets an item,
 * a CoconutSaplingBlockItem; the plant, dead plant and potted sapling are registered without one.
 * registerFlowerPotFlowers links the sapling to its potted block on the pot block.
 */
package com.g1739.tfccoconutpatch.common.blocks;

import com.g1739.tfccoconutpatch.common.blockentities.CoconutBerryBushBlockEntity;
import com.g1739.tfccoconutpatch.common.blockentities.ModBlockEntities;
import com.g1739.tfccoconutpatch.common.items.CoconutSaplingBlockItem;
import com.g1739.tfccoconutpatch.common.items.ModItems;
import com.g1739.tfccoconutpatch.common.util.ModClimateRanges;

import java.util.function.Function;
import java.util.function.Supplier;

import net.dries007.tfc.common.blocks.ExtendedProperties;
import net.dries007.tfc.common.blocks.plant.fruit.Lifecycle;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers the mod's coconut plant, dead plant, sapling and potted sapling blocks.
 */
public final class ModBlocks {
    /**
     * Every block in this class is added through the register helpers below, not directly.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "tfc_coconut_patch");

    /**
     * Twelve entries, all HEALTHY, shared by the living plant and the sapling.
     */
    private static final Lifecycle[] COCONUT_STAGES = { Lifecycle.HEALTHY, Lifecycle.HEALTHY, Lifecycle.HEALTHY, Lifecycle.HEALTHY, Lifecycle.HEALTHY, Lifecycle.HEALTHY,
            Lifecycle.HEALTHY, Lifecycle.HEALTHY, Lifecycle.HEALTHY, Lifecycle.HEALTHY, Lifecycle.HEALTHY, Lifecycle.HEALTHY };

    /**
     * The living plant pairs the COCONUT_BERRY_BUSH block entity with
     * CoconutBerryBushBlockEntity::serverTick and drops ModItems.COCONUT as its fruit.
     */
    public static final RegistryObject<Block> COCONUT_PLANT = registerNoItem("plant/coconut_plant", () -> new CoconutPlantBlock(ExtendedProperties.of(MapColor.f_283915_)
            .strength(0.5f)
            .sound(SoundType.f_56740_)
            .randomTicks()
            .noOcclusion()
            .forceSolidOn()
            .blockEntity(ModBlockEntities.COCONUT_BERRY_BUSH)
            .serverTicks(CoconutBerryBushBlockEntity::serverTick)
            .flammableLikeLeaves(),
            ModItems.COCONUT, COCONUT_STAGES));

    /**
     * Unlike the living plant, the dead plant uses the COCONUT_TICK_COUNTER block entity, has no
     * server tick, and burns with flammable(120, 90) rather than like leaves.
     */
    public static final RegistryObject<Block> DEAD_COCONUT_PLANT = registerNoItem("plant/dead_coconut_plant", () -> new DeadCoconutPlantBlock(ExtendedProperties.of(MapColor.f_283915_)
            .strength(0.6F)
            .noOcclusion()
            .sound(SoundType.f_56757_)
            .randomTicks()
            .blockEntity(ModBlockEntities.COCONUT_TICK_COUNTER)
            .flammable(120, 90)));

    /**
     * The block and its item get the same SAPLING_GROWTH_TICKS; the block turns this into 6 days
     * for its parent.
     */
    public static final RegistryObject<Block> COCONUT_SAPLING = register("plant/coconut_sapling", () -> new CoconutSaplingBlock(
            ExtendedProperties.of(MapColor.f_283915_)
                    .noCollission()
                    .randomTicks()
                    .strength(0).sound(SoundType.f_56740_)
                    .blockEntity(ModBlockEntities.COCONUT_TICKING_PLANT)
                    .flammableLikeLeaves(),
            COCONUT_STAGES,
            COCONUT_PLANT, () -> CoconutPlantBlock.SAPLING_GROWTH_TICKS, ModClimateRanges.COCONUT_TREE),
            block -> new CoconutSaplingBlockItem(block, ModClimateRanges.COCONUT_TREE, () -> CoconutPlantBlock.SAPLING_GROWTH_TICKS));

    /**
     * The potted form refers to COCONUT_SAPLING through its RegistryObject, so the sapling is
     * resolved only when the pot block needs it.
     */
    public static final RegistryObject<Block> POTTED_COCONUT_SAPLING = registerNoItem("plant/potted/coconut_sapling", () -> new FlowerPotBlock(() -> (FlowerPotBlock) Blocks.f_50276_, COCONUT_SAPLING, BlockBehaviour.Properties.m_284310_().m_60966_().m_60955_()));

    private ModBlocks() {}

    /**
     * Maps the sapling's id to the potted block on the pot block cast to FlowerPotBlock.
     */
    public static void registerFlowerPotFlowers() {
        ((FlowerPotBlock) Blocks.f_50276_).addPlant(COCONUT_SAPLING.getId(), POTTED_COCONUT_SAPLING);
    }

    private static <T extends Block> RegistryObject<T> register(String name, Supplier<T> blockSupplier) {
        // The default case gives a plain BlockItem with empty properties.
        return register(name, blockSupplier, (block) -> new BlockItem(block, new Item.Properties()));
    }

    private static <T extends Block> RegistryObject<T> registerNoItem(String name, Supplier<T> blockSupplier) {
        // A null factory makes the shared register skip item registration.
        return register(name, blockSupplier, null);
    }

    private static <T extends Block> RegistryObject<T> register(String name, Supplier<T> blockSupplier, Function<T, ? extends BlockItem> blockItemFactory) {
        RegistryObject<T> block = BLOCKS.register(name, blockSupplier);
        if (blockItemFactory != null) {
            // block.get() is called inside the item supplier, so the block is resolved only when
            // the item itself is built.
            ModItems.ITEMS.register(name, () -> blockItemFactory.apply(block.get()));
        }
        return block;
    }
}
