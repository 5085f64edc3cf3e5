// Stand-in for the game's registry keys.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditionType;

/**
 * Only the item and loot condition type keys exist here.
 */
public class Registries {
    public static final ResourceKey<Registry<Item>> ITEM = new ResourceKey<>(new ResourceLocation("item"));
    public static final ResourceKey<Registry<LootItemConditionType>> LOOT_CONDITION_TYPE = new ResourceKey<>(new ResourceLocation("loot_condition_type"));
}
