// Stand-in for Minecraft's LootParams: what a loot roll is given.
package net.minecraft.world.level.storage.loot;

import net.minecraft.world.level.Level;

public final class LootParams
{
    public record Builder(Level level) {}
}
