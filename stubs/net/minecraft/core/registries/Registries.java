// Stand-in for Minecraft's Registries: the registry keys the mod names, and the host's own.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.levelgen.feature.Feature;

public final class Registries
{
    public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ = key("creative_mode_tab");
    public static final ResourceKey<Registry<Feature<?>>> f_256833_ = key("worldgen/feature");

    public static <T> ResourceKey<Registry<T>> key(String name) { return new ResourceKey<>(new ResourceLocation("minecraft", name)); }
}
