// Stand-in for the game's ResourceKey; here only registries are keyed.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {}
