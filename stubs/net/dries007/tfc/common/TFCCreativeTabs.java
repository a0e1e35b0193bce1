// Stand-in for TFC's TFCCreativeTabs: its food and flora tabs.
package net.dries007.tfc.common;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;

public final class TFCCreativeTabs
{
    public static final CreativeTabHolder FOOD = holder("food"), FLORA = holder("flora");

    private static CreativeTabHolder holder(String name)
    {
        // Built eagerly here and never registered, unlike TFC's registered tabs.
        final CreativeModeTab tab = CreativeModeTab.builder().m_257941_(Component.literal("TFC " + name)).m_257652_();
        return new CreativeTabHolder(() -> tab);
    }

    public record CreativeTabHolder(Supplier<CreativeModeTab> tab) {}
}
