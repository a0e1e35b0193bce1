// Stand-in for Forge's Tags: the tag the mod reads.
package net.minecraftforge.common;

import net.minecraft.tags.TagKey;

public final class Tags
{
    public static final class Blocks
    {
        public static final TagKey<net.minecraft.world.level.block.Block> SAND = new TagKey<>("forge", "sand");
    }
}
