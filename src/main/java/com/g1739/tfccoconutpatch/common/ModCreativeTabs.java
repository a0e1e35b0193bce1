/*
 * Creative-tab wiring. It registers the mod's own tab holding the coconut, the open coconut and
 * the coconut sapling, and on each tab-build event it also adds those entries to the matching TFC
 * tabs. The mod constructor attaches the register to the mod bus and adds onBuildCreativeTab as a
 * listener.
 */
package com.g1739.tfccoconutpatch.common;

import com.g1739.tfccoconutpatch.TFCCoconutPatch;
import com.g1739.tfccoconutpatch.common.blocks.ModBlocks;
import com.g1739.tfccoconutpatch.common.items.ModItems;

import net.dries007.tfc.common.TFCCreativeTabs;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModCreativeTabs
{
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.f_279569_, TFCCoconutPatch.MOD_ID);

    /**
     * The builder gets a supplier of a coconut stack, a title from the key
     * itemGroup.tfc_coconut_patch, and a contents callback that lists the three entries in order.
     */
    public static final RegistryObject<CreativeModeTab> MAIN = CREATIVE_TABS.register("main", () -> CreativeModeTab.builder()
            .m_257737_(() -> new ItemStack(ModItems.COCONUT.get()))
            .m_257941_(Component.m_237115_("itemGroup." + TFCCoconutPatch.MOD_ID))
            .m_257501_((parameters, output) -> {
                accept(output, ModItems.COCONUT.get());
                accept(output, ModItems.OPEN_COCONUT.get());
                accept(output, ModBlocks.COCONUT_SAPLING.get());
            })
            .m_257652_());

    private ModCreativeTabs() {}

    public static void onBuildCreativeTab(BuildCreativeModeTabContentsEvent event)
    {
        // Tabs are matched by identity against TFC's food and flora tabs, and any other tab gets
        // nothing added.
        if (event.getTab() == TFCCreativeTabs.FOOD.tab().get())
        {
            acceptParentOnly(event, ModItems.COCONUT.get());
            acceptParentOnly(event, ModItems.OPEN_COCONUT.get());
        }
        else if (event.getTab() == TFCCreativeTabs.FLORA.tab().get())
        {
            acceptParentOnly(event, ModBlocks.COCONUT_SAPLING.get());
        }
    }

    private static void accept(CreativeModeTab.Output output, ItemLike item)
    {
        output.m_246326_(item);
    }

    /**
     * PARENT_TAB_ONLY keeps these extra entries in that tab alone, so they are not listed a second
     * time in search.
     */
    private static void acceptParentOnly(CreativeModeTab.Output output, ItemLike item)
    {
        output.m_245282_(item, CreativeModeTab.TabVisibility.PARENT_TAB_ONLY);
    }
}
