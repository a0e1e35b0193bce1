/*
 * Mod entry point. The constructor attaches the mod's deferred registers for items, blocks, block
 * entity types, world features and creative tabs to the mod event bus. It then adds listeners for
 * common setup and creative-tab filling, and starts client-only setup when running on a client.
 */
package com.g1739.tfccoconutpatch;

import com.g1739.tfccoconutpatch.client.TFCCoconutPatchClient;
import com.g1739.tfccoconutpatch.common.ModCreativeTabs;
import com.g1739.tfccoconutpatch.common.blockentities.ModBlockEntities;
import com.g1739.tfccoconutpatch.common.blocks.ModBlocks;
import com.g1739.tfccoconutpatch.common.items.ModItems;
import com.g1739.tfccoconutpatch.common.world.ModFeatures;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod(TFCCoconutPatch.MOD_ID)
public final class TFCCoconutPatch
{
    public static final String MOD_ID = "tfc_coconut_patch";

    public TFCCoconutPatch()
    {
        final IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModItems.ITEMS.register(modBus);
        ModBlocks.BLOCKS.register(modBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modBus);
        ModFeatures.FEATURES.register(modBus);
        ModCreativeTabs.CREATIVE_TABS.register(modBus);

        modBus.addListener(this::commonSetup);
        modBus.addListener(ModCreativeTabs::onBuildCreativeTab);

        // The check on the physical side means the render-layer setup is wired up only on a
        // client.
        if (FMLEnvironment.dist == Dist.CLIENT)
        {
            TFCCoconutPatchClient.init(modBus);
        }
    }

    private void commonSetup(FMLCommonSetupEvent event)
    {
        // enqueueWork defers flower-pot registration so it runs on the main thread after the
        // parallel setup phase.
        event.enqueueWork(ModBlocks::registerFlowerPotFlowers);
    }

    /**
     * For example, id("coconut") gives tfc_coconut_patch:coconut.
     */
    public static ResourceLocation id(String path)
    {
        return new ResourceLocation(MOD_ID, path);
    }
}
