// Stand-in for Forge's DeferredRegister: builds and registers its entries when the mod bus fires their registry.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public final class DeferredRegister<T>
{
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String modid;
    private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String modid)
    {
        this.registryKey = registryKey;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modid) { return create(registry.getRegistryKey(), modid); }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String modid) { return new DeferredRegister<>(registryKey, modid); }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier)
    {
        // Unlike Forge, a repeated name or a call after the registry has fired is not refused.
        final RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modid, name));
        entries.put(object, supplier);
        return object;
    }

    public void register(IEventBus bus) { bus.addListener(this::onRegister); }

    @SuppressWarnings("unchecked")
    private void onRegister(RegisterEvent event)
    {
        if (!event.getRegistryKey().equals(registryKey)) return;
        entries.forEach((object, supplier) -> {
            final T value = supplier.get();
            Registry.of(registryKey).entries.put(object.getId(), value);
            ((RegistryObject<T>) object).value = value;
        });
    }
}
