package com.g1739.tfccoconutpatch.common.items;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Item registry entries for this mod.
 *
 * Notes:
 * - Includes whole coconut and open coconut items.
 */
public final class ModItems
{
    /**
     * This namespace must match the one used by the other registers and data files of this mod.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "tfc_coconut_patch");

    // Whole coconut item. Right-clicking with a chisel in the other hand opens it into two open coconuts.
    public static final RegistryObject<Item> COCONUT = ITEMS.register("food/coconut", () -> new CoconutItem(new Item.Properties()));

    // Opened coconuts, edible.
    public static final RegistryObject<Item> OPEN_COCONUT = ITEMS.register(
            "food/open_coconut",
            () -> new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(4).m_38758_(0.3F).m_38767_()))
    );

    /**
     * Holds static registry entries only and is never instantiated.
     */
    private ModItems() {}
}
