// Stand-in for the game's registry.
package net.minecraft.core;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final BiMap<ResourceLocation, T> entries = HashBiMap.create();

    /**
     * Never frozen here, unlike the game's built-in registries.
     */
    public void register(ResourceLocation id, T value) { entries.put(id, value); }

    public T get(ResourceLocation id) { return entries.get(id); }

    public ResourceLocation getKey(T value) { return entries.inverse().get(value); }
}
