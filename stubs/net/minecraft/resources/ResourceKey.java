// Stand-in for the game's ResourceKey (of registries only).
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {}
