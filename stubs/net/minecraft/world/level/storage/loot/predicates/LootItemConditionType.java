// Stand-in for the game's LootItemConditionType: the serializer of one kind of condition.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.world.level.storage.loot.Serializer;

public record LootItemConditionType(Serializer<? extends LootItemCondition> serializer) {}
