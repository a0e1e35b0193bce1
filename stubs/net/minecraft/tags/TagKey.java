// Stand-in for Minecraft's TagKey: a named tag holding the blocks or items the host binds to it.
package net.minecraft.tags;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public final class TagKey<T>
{
    public final ResourceLocation location;
    public final Set<T> values = new HashSet<>();

    public TagKey(String namespace, String path) { this.location = new ResourceLocation(namespace, path); }
}
