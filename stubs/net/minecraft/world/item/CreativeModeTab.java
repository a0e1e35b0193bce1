// Stand-in for Minecraft's CreativeModeTab, with Forge's builder: builds its items, then lets the mods add theirs.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public class CreativeModeTab
{
    public final Component title;
    public final Supplier<ItemStack> icon;
    private final DisplayItemsGenerator generator;
    public final List<ItemStack> displayItems = new ArrayList<>(), searchItems = new ArrayList<>();

    private CreativeModeTab(Builder builder)
    {
        this.title = builder.title;
        this.icon = builder.icon;
        this.generator = builder.generator;
    }

    public static Builder builder() { return new Builder(); }

    /** Fills the tab: its own items, then whatever the listeners of the mod bus add. */
    public void buildContents(IEventBus modBus)
    {
        displayItems.clear();
        searchItems.clear();
        // Any count and repeated stacks are accepted here; Minecraft's builder throws on a stack
        // added twice to the tab or a count other than one.
        final Output output = (stack, visibility) -> {
            if (visibility != TabVisibility.SEARCH_TAB_ONLY) displayItems.add(stack);
            if (visibility != TabVisibility.PARENT_TAB_ONLY) searchItems.add(stack);
        };
        generator.accept(new ItemDisplayParameters(), output);
        modBus.post(new BuildCreativeModeTabContentsEvent(this, output));
    }

    public enum TabVisibility { PARENT_AND_SEARCH_TABS, PARENT_TAB_ONLY, SEARCH_TAB_ONLY }

    /**
     * Empty here; Minecraft's carries the enabled features, operator permission and registry
     * lookups.
     */
    public record ItemDisplayParameters() {}

    public interface DisplayItemsGenerator
    {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public interface Output
    {
        void accept(ItemStack stack, TabVisibility visibility);

        default void m_246326_(ItemLike item) { m_245282_(item, TabVisibility.PARENT_AND_SEARCH_TABS); }

        default void m_245282_(ItemLike item, TabVisibility visibility) { accept(new ItemStack(item), visibility); }
    }

    public static class Builder
    {
        private Component title = Component.m_237119_();
        private Supplier<ItemStack> icon = () -> new ItemStack(Items.f_41852_);
        private DisplayItemsGenerator generator = (parameters, output) -> {};

        public Builder m_257737_(Supplier<ItemStack> icon) { this.icon = icon; return this; }

        public Builder m_257941_(Component title) { this.title = title; return this; }

        public Builder m_257501_(DisplayItemsGenerator generator) { this.generator = generator; return this; }

        public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
    }
}
