// Stand-in for Minecraft's ResourceKey, here only as the key of a registry.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {}
