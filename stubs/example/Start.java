// The start: does the host's part of loading the mod on a client, as Forge would, and prints what the mod set up.
package example;

import com.g1739.tfccoconutpatch.TFCCoconutPatch;
import com.g1739.tfccoconutpatch.common.ModCreativeTabs;

import net.dries007.tfc.common.TFCCreativeTabs;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

public final class Start
{
    public static void main(String[] args)
    {
        ModLoader.load(TFCCoconutPatch.class, Dist.CLIENT);
        for (String registry : ModLoader.REGISTRIES)
        {
            System.out.println(registry + ": " + Registry.of(Registries.key(registry)).entries.keySet());
        }
        printTab(ModCreativeTabs.MAIN.get());
        printTab(TFCCreativeTabs.FOOD.tab().get());
        printTab(TFCCreativeTabs.FLORA.tab().get());
        ((FlowerPotBlock) Blocks.f_50276_).fullPots.forEach((plant, potted) -> System.out.println("flower pot: " + plant + " -> " + potted.get()));
        ItemBlockRenderTypes.LAYERS.forEach((block, layer) -> System.out.println("render layer: " + block + " -> " + layer));
    }

    private static void printTab(CreativeModeTab tab)
    {
        System.out.println("tab " + tab.title.getString() + " (icon " + tab.icon.get().getItem() + "): " + tab.displayItems + ", in search: " + tab.searchItems);
    }
}
