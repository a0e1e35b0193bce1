// Stand-in for Forge's IForgeRegistry: here only the key of the registry it wraps.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public interface IForgeRegistry<V>
{
    ResourceKey<Registry<V>> getRegistryKey();
}
