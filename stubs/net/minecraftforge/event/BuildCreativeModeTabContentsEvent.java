// Stand-in for Forge's BuildCreativeModeTabContentsEvent: a tab being filled, open to every mod.
package net.minecraftforge.event;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

/**
 * Offers only getTab and accept; Forge's event also gives the tab's key and parameters.
 */
public class BuildCreativeModeTabContentsEvent extends Event implements CreativeModeTab.Output
{
    private final CreativeModeTab tab;
    private final CreativeModeTab.Output output;

    public BuildCreativeModeTabContentsEvent(CreativeModeTab tab, CreativeModeTab.Output output)
    {
        this.tab = tab;
        this.output = output;
    }

    public CreativeModeTab getTab() { return tab; }

    @Override
    public void accept(ItemStack stack, CreativeModeTab.TabVisibility visibility) { output.accept(stack, visibility); }
}
