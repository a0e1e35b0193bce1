/*
 * Client-side setup. init adds a client-setup listener to the mod bus, and that listener queues
 * registerRenderLayers, which assigns a render type to each of four coconut blocks.
 */
package com.g1739.tfccoconutpatch.client;

import com.g1739.tfccoconutpatch.common.blocks.ModBlocks;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public final class TFCCoconutPatchClient
{
    private TFCCoconutPatchClient() {}

    public static void init(IEventBus bus)
    {
        bus.addListener(TFCCoconutPatchClient::onClientSetup);
    }

    private static void onClientSetup(FMLClientSetupEvent event)
    {
        event.enqueueWork(TFCCoconutPatchClient::registerRenderLayers);
    }

    public static void registerRenderLayers()
    {
        // The growing and dead plants share one render type, and the sapling and its potted form
        // share another. The .get() calls need the blocks already registered, which is true by
        // client setup.
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.COCONUT_PLANT.get(), RenderType.m_110457_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.DEAD_COCONUT_PLANT.get(), RenderType.m_110457_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.COCONUT_SAPLING.get(), RenderType.m_110463_());
        ItemBlockRenderTypes.setRenderLayer(ModBlocks.POTTED_COCONUT_SAPLING.get(), RenderType.m_110463_());
    }
}
