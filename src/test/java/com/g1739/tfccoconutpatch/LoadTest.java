/*
 * Checks what loading the mod leaves behind. This covers the ids of its blocks, items, block
 * entity types, feature and tab, the flower pot mapping and a translated name. It also covers
 * which items each creative tab lists and the render layers that client setup assigns. All of it
 * reads the state left by Play's single load of the mod as a client.
 */
package com.g1739.tfccoconutpatch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.g1739.tfccoconutpatch.common.ModCreativeTabs;
import com.g1739.tfccoconutpatch.common.blocks.ModBlocks;
import com.g1739.tfccoconutpatch.common.items.ModItems;

import net.dries007.tfc.common.TFCCreativeTabs;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;

import org.junit.jupiter.api.Test;

/** What loading the mod registers and sets up. */
class LoadTest extends Play
{
    /**
     * Lists a registry's keys as strings. The assertions compare these lists in order, not as
     * sets.
     */
    private static List<String> ids(String registry)
    {
        return Registry.of(Registries.key(registry)).entries.keySet().stream().map(Object::toString).toList();
    }

    private static List<Item> items(List<ItemStack> stacks) { return stacks.stream().map(ItemStack::getItem).toList(); }

    @Test
    void loadingRegistersEverythingAndMapsTheFlowerPot()
    {
        // The block ids are compared with the mod namespace stripped.
        assertEquals(List.of("plant/coconut_plant", "plant/dead_coconut_plant", "plant/coconut_sapling", "plant/potted/coconut_sapling"),
                ids("block").stream().map(id -> id.replace("tfc_coconut_patch:", "")).toList());
        assertEquals(List.of("tfc_coconut_patch:food/coconut", "tfc_coconut_patch:food/open_coconut", "tfc_coconut_patch:plant/coconut_sapling"), ids("item"));
        assertEquals(List.of("tfc_coconut_patch:coconut_tick_counter", "tfc_coconut_patch:coconut_ticking_plant", "tfc_coconut_patch:coconut_berry_bush"), ids("block_entity_type"));
        assertEquals(List.of("tfc_coconut_patch:coconut_palm"), ids("worldgen/feature"));
        assertEquals(List.of("tfc_coconut_patch:main"), ids("creative_mode_tab"));
        // The vanilla flower pot, looked up by the sapling's id, must give the potted sapling.
        // This mapping is what lets a sapling go into an empty pot.
        assertEquals(ModBlocks.POTTED_COCONUT_SAPLING.get(), ((FlowerPotBlock) Blocks.f_50276_).fullPots.get(ModBlocks.COCONUT_SAPLING.getId()).get());
        assertEquals("Coconut Palm", Component.m_237115_("block.tfc_coconut_patch.plant.coconut_plant").getString());
    }

    @Test
    void tabsHoldTheModsItems()
    {
        final CreativeModeTab main = ModCreativeTabs.MAIN.get(), food = TFCCreativeTabs.FOOD.tab().get(), flora = TFCCreativeTabs.FLORA.tab().get();
        final Item coconut = ModItems.COCONUT.get(), open = ModItems.OPEN_COCONUT.get(), sapling = sapling().m_5456_();
        assertEquals("TFC Coconut Patch", main.title.getString());
        assertEquals(coconut, main.icon.get().getItem());
        // The mod's own tab lists its three items for both display and search. The TFC food and
        // flora tabs display only their share and leave search to the parent tab.
        assertEquals(List.of(coconut, open, sapling), items(main.displayItems));
        assertEquals(List.of(coconut, open, sapling), items(main.searchItems));
        assertEquals(List.of(coconut, open), items(food.displayItems));
        assertEquals(List.of(sapling), items(flora.displayItems));
        assertTrue(food.searchItems.isEmpty() && flora.searchItems.isEmpty(), "parent tab only");

        // A tab the mod did not create gets no items when built with the mod's bus.
        final CreativeModeTab other = CreativeModeTab.builder().m_257652_();
        other.buildContents(BUS);
        assertTrue(other.displayItems.isEmpty() && other.searchItems.isEmpty());
    }

    @Test
    void clientSetupSetsTheRenderLayers()
    {
        // The palm and the dead palm share one render type, and the sapling and its potted form
        // share another.
        assertEquals(RenderType.m_110457_(), ItemBlockRenderTypes.LAYERS.get(plant()));
        assertEquals(RenderType.m_110457_(), ItemBlockRenderTypes.LAYERS.get(dead()));
        assertEquals(RenderType.m_110463_(), ItemBlockRenderTypes.LAYERS.get(sapling()));
        assertEquals(RenderType.m_110463_(), ItemBlockRenderTypes.LAYERS.get(ModBlocks.POTTED_COCONUT_SAPLING.get()));
    }
}
