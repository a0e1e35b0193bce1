// Stand-in for Minecraft's BlockTags: the tag the mod reads.
package net.minecraft.tags;

import net.minecraft.world.level.block.Block;

public final class BlockTags
{
    public static final TagKey<Block> f_13029_ = new TagKey<>("minecraft", "sand");
}
