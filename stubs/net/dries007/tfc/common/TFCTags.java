// Stand-in for TFC's TFCTags: the tags the mod reads.
package net.dries007.tfc.common;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class TFCTags
{
    public static final class Blocks
    {
        public static final TagKey<Block> BUSH_PLANTABLE_ON = new TagKey<>("tfc", "bush_plantable_on");
        public static final TagKey<Block> FRUIT_TREE_BRANCH = new TagKey<>("tfc", "fruit_tree_branch");
        public static final TagKey<Block> ANY_SPREADING_BUSH = new TagKey<>("tfc", "any_spreading_bush");
    }

    public static final class Items
    {
        public static final TagKey<Item> CHISELS = new TagKey<>("tfc", "chisels");
    }
}
