// Stand-in for Minecraft's SoundType: the block sounds the mod names; the stand-in host plays none.
package net.minecraft.world.level.block;

public record SoundType(String name)
{
    public static final SoundType f_56740_ = new SoundType("grass");
    public static final SoundType f_56757_ = new SoundType("crop");
}
