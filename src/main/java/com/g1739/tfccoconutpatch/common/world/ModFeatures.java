/*
 * Registers the coconut palm worldgen feature in the tfc_coconut_patch namespace through a Forge
 * DeferredRegister, which must be registered on the mod event bus before COCONUT_PALM can be
 * resolved.
 */
package com.g1739.tfccoconutpatch.common.world;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.BlockStateConfiguration;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Worldgen feature registrations for this mod.
 */
public final class ModFeatures
{
    public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(Registries.f_256833_, "tfc_coconut_patch");

    /**
     * Configured through BlockStateConfiguration's codec, which supplies the one block state the
     * feature places.
     */
    public static final RegistryObject<CoconutPalmFruitTreeFeature> COCONUT_PALM = FEATURES.register("coconut_palm",
            () -> new CoconutPalmFruitTreeFeature(BlockStateConfiguration.f_67546_));

    private ModFeatures() {}
}
