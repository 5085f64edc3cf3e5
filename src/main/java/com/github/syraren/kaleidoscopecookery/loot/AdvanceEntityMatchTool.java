/*
 * A loot condition that passes when the stack in one chosen equipment slot of the context's
 * f_81456_ player satisfies an ItemPredicate. Because that parameter is typed as Player, test
 * reads the slot directly with no type check. The nested serializer persists the slot and
 * predicate under "slot" and "predicate", and toolMatches wraps construction in a builder.
 */
package com.github.syraren.kaleidoscopecookery.loot;

import com.github.syraren.kaleidoscopecookery.init.ModLootModifier;
import com.google.common.collect.ImmutableSet;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import java.util.Set;

import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.Serializer;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditionType;

public class AdvanceEntityMatchTool implements LootItemCondition {

    private final EquipmentSlot slot;
    private final ItemPredicate predicate;

    public AdvanceEntityMatchTool(EquipmentSlot slot, ItemPredicate predicate) {
        this.slot = slot;
        this.predicate = predicate;
    }

    @Override
    public LootItemConditionType m_7940_() {
        return ModLootModifier.ADVANCE_ENTITY_MATCH_TOOL;
    }

    @Override
    public Set<LootContextParam<?>> m_6231_() {
        // Declares f_81456_ as the only context parameter, matching the lookup in test.
        return ImmutableSet.of(LootContextParams.f_81456_);
    }

    @Override
    public boolean test(LootContext context) {
        // When the context lacks the player parameter the condition is false, so loot rolled
        // without a player never matches.
        if (context.m_78936_(LootContextParams.f_81456_)) {
            Player player = context.m_165124_(LootContextParams.f_81456_);
            ItemStack stack = player.m_6844_(this.slot);
            return this.predicate.m_45049_(stack);
        }
        return false;
    }

    public static LootItemCondition.Builder toolMatches(EquipmentSlot slot, ItemPredicate predicate) {
        // Each build creates a new instance with the same slot and predicate.
        return () -> new AdvanceEntityMatchTool(slot, predicate);
    }

    public static class AdvanceEntityMatchToolSerializer implements Serializer<AdvanceEntityMatchTool> {
        @Override
        public void m_6170_(JsonObject object, AdvanceEntityMatchTool matchTool, JsonSerializationContext context) {
            object.addProperty("slot", matchTool.slot.m_20751_());
            object.add("predicate", matchTool.predicate.m_45048_());
        }

        @Override
        public AdvanceEntityMatchTool m_7561_(JsonObject object, JsonDeserializationContext context) {
            // Reads back exactly the keys the serializer writes; if "slot" is absent, object.get
            // returns null and getAsString throws.
            EquipmentSlot slot = EquipmentSlot.m_20747_(object.get("slot").getAsString());
            ItemPredicate itemPredicate = ItemPredicate.m_45051_(object.get("predicate"));
            return new AdvanceEntityMatchTool(slot, itemPredicate);
        }
    }
}
