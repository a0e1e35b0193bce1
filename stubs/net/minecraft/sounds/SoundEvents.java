// Stand-in for Minecraft's SoundEvents: the sound the mod plays.
package net.minecraft.sounds;

public final class SoundEvents
{
    public static final SoundEvent f_11688_ = new SoundEvent("block.wood.hit");
}
