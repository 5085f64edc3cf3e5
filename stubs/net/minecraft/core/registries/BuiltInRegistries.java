// Stand-in for the game's built-in registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditionType;

/**
 * Only the loot condition type registry exists here.
 */
public class BuiltInRegistries {
    public static final Registry<Registry<?>> REGISTRY = new Registry<>();
    public static final Registry<LootItemConditionType> LOOT_CONDITION_TYPE = new Registry<>();

    static {
        REGISTRY.register(Registries.LOOT_CONDITION_TYPE.location(), LOOT_CONDITION_TYPE);
    }
}
