// Stand-in for the game's LootContext.
package net.minecraft.world.level.storage.loot;

import java.util.Map;

import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public record LootContext(Map<LootContextParam<?>, Object> params) {
    public boolean m_78936_(LootContextParam<?> param) { return params.containsKey(param); }

    @SuppressWarnings("unchecked")
    public <T> T m_165124_(LootContextParam<T> param) { return (T) params.get(param); }
}
