// Stand-in for TFC's Helpers: tag and block checks.
package net.dries007.tfc.util;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public final class Helpers
{
    public static boolean isItem(ItemStack stack, TagKey<Item> tag) { return tag.values.contains(stack.getItem()); }

    public static boolean isBlock(BlockState state, TagKey<Block> tag) { return state.m_204336_(tag); }

    public static boolean isBlock(BlockState state, Block block) { return state.getBlock() == block; }
}
