// Stand-in for Forge's registry.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> extends net.minecraft.core.Registry<V> {
    public V getValue(ResourceLocation id) { return get(id); }
}
