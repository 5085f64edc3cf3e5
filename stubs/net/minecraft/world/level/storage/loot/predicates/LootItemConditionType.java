// Stand-in for the game's LootItemConditionType.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.world.level.storage.loot.Serializer;

public record LootItemConditionType(Serializer<? extends LootItemCondition> serializer) {}
