/*
 * Registers the three coconut block entity types in one deferred register, which the mod
 * constructor attaches to the mod bus. Each type pairs an entity constructor with a block supplier
 * through TFC's RegistrationHelpers: the tick counter with the dead plant, the ticking plant with
 * the sapling, and the berry bush with the growing plant.
 */
package com.g1739.tfccoconutpatch.common.blockentities;

import com.g1739.tfccoconutpatch.TFCCoconutPatch;
import com.g1739.tfccoconutpatch.common.blocks.ModBlocks;

import net.dries007.tfc.util.registry.RegistrationHelpers;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlockEntities
{
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, TFCCoconutPatch.MOD_ID);

    public static final RegistryObject<BlockEntityType<CoconutTickCounterBlockEntity>> COCONUT_TICK_COUNTER =
            RegistrationHelpers.register(BLOCK_ENTITIES, "coconut_tick_counter", CoconutTickCounterBlockEntity::new, () -> ModBlocks.DEAD_COCONUT_PLANT.get());

    public static final RegistryObject<BlockEntityType<CoconutTickingPlantBlockEntity>> COCONUT_TICKING_PLANT =
            RegistrationHelpers.register(BLOCK_ENTITIES, "coconut_ticking_plant", CoconutTickingPlantBlockEntity::new, () -> ModBlocks.COCONUT_SAPLING.get());

    public static final RegistryObject<BlockEntityType<CoconutBerryBushBlockEntity>> COCONUT_BERRY_BUSH =
            RegistrationHelpers.register(BLOCK_ENTITIES, "coconut_berry_bush", CoconutBerryBushBlockEntity::new, () -> ModBlocks.COCONUT_PLANT.get());

    private ModBlockEntities() {}
}
