// Stand-in for Minecraft's registries: the entries of each registry key, by id, in registration order.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class Registry<T>
{
    private static final Map<ResourceKey<?>, Registry<?>> ALL = new LinkedHashMap<>();
    public final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> of(ResourceKey<? extends Registry<T>> key) { return (Registry<T>) ALL.computeIfAbsent(key, k -> new Registry<>()); }

    /**
     * Unknown values give null, unlike Minecraft's defaulted registries, which give their default
     * key.
     */
    public ResourceLocation getKey(T value)
    {
        return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }
}
