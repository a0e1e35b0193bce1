// Stand-in for Forge's mod loading: builds a mod's entry class and runs its lifecycle in the game's order.
package net.minecraftforge.fml;

import java.util.List;
import java.util.stream.Stream;

import net.dries007.tfc.common.TFCCreativeTabs;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader
{
    /** The registries, in the order the game fires them. */
    public static final List<String> REGISTRIES = List.of("block", "item", "block_entity_type", "worldgen/feature", "creative_mode_tab");

    /**
     * Loads one mod: its lang file, its constructor on a new mod bus, the registers (blocks, items, block entity types,
     * features, creative tabs), common setup, client setup on the client, and the creative tabs, TFC's included.
     */
    public static IEventBus load(Class<?> modClass, Dist dist)
    {
        FMLEnvironment.dist = dist;
        final IEventBus bus = IEventBus.create();
        FMLJavaModLoadingContext.begin(bus);
        Component.loadLanguage(modClass.getAnnotation(Mod.class).value());
        try
        {
            modClass.getConstructor().newInstance();
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException("Failed to build " + modClass, e);
        }
        for (String registry : REGISTRIES)
        {
            bus.post(new RegisterEvent(Registries.key(registry)));
        }
        dispatch(bus, new FMLCommonSetupEvent());
        if (dist == Dist.CLIENT) dispatch(bus, new FMLClientSetupEvent());
        Stream.concat(Registry.of(Registries.f_279569_).entries.values().stream(), Stream.of(TFCCreativeTabs.FOOD, TFCCreativeTabs.FLORA).map(holder -> holder.tab().get()))
                .forEach(tab -> tab.buildContents(bus));
        return bus;
    }

    private static void dispatch(IEventBus bus, ParallelDispatchEvent event)
    {
        bus.post(event);
        event.queuedWork.forEach(Runnable::run);
    }
}
