// Stand-in for Minecraft's MapColor: the colour the mod names; the stand-in host draws no map.
package net.minecraft.world.level.material;

public record MapColor(int rgb)
{
    public static final MapColor f_283915_ = new MapColor(0x007C00);
}
