// Stand-in for Minecraft's Items: the vanilla items the mod names.
package net.minecraft.world.item;

public final class Items
{
    public static final Item f_41852_ = new Item(new Item.Properties());
    public static final Item f_42398_ = new Item(new Item.Properties());
}
