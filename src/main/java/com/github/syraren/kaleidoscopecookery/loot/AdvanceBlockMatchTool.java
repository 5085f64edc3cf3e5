/*
 * A loot condition that passes when the stack in one chosen equipment slot of the context's
 * f_81455_ entity satisfies an ItemPredicate. test pulls that entity from the LootContext, accepts
 * it only if it is a LivingEntity, and hands the slot's stack to the predicate. The nested
 * serializer stores the same two values under the JSON keys "slot" and "predicate", and
 * toolMatches wraps construction in a builder.
 */
package com.github.syraren.kaleidoscopecookery.loot;

import com.github.syraren.kaleidoscopecookery.init.ModLootModifier;
import com.google.common.collect.ImmutableSet;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import java.util.Set;

import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.Serializer;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditionType;

public class AdvanceBlockMatchTool implements LootItemCondition {

    /**
     * Which equipment slot test reads; it is fixed at construction and written out by the
     * serializer as a name string.
     */
    private final EquipmentSlot slot;
    private final ItemPredicate predicate;

    public AdvanceBlockMatchTool(EquipmentSlot slot, ItemPredicate predicate) {
        this.slot = slot;
        this.predicate = predicate;
    }

    @Override
    public LootItemConditionType m_7940_() {
        return ModLootModifier.ADVANCE_BLOCK_MATCH_TOOL;
    }

    @Override
    public Set<LootContextParam<?>> m_6231_() {
        // Declares f_81455_ as the only context parameter, the same one test looks up.
        return ImmutableSet.of(LootContextParams.f_81455_);
    }

    @Override
    public boolean test(LootContext context) {
        // If the parameter is missing, or the entity is not a LivingEntity, the condition falls
        // through to false rather than throwing.
        if (context.m_78936_(LootContextParams.f_81455_)) {
            Entity entity = context.m_165124_(LootContextParams.f_81455_);
            if (entity instanceof LivingEntity livingEntity) {
                ItemStack stack = livingEntity.m_6844_(this.slot);
                return this.predicate.m_45049_(stack);
            }
        }
        return false;
    }

    public static LootItemCondition.Builder toolMatches(EquipmentSlot slot, ItemPredicate predicate) {
        // Each build creates a new instance holding the same slot and predicate.
        return () -> new AdvanceBlockMatchTool(slot, predicate);
    }

    public static class AdvanceBlockMatchToolSerializer implements Serializer<AdvanceBlockMatchTool> {
        @Override
        public void m_6170_(JsonObject object, AdvanceBlockMatchTool matchTool, JsonSerializationContext context) {
            object.addProperty("slot", matchTool.slot.m_20751_());
            object.add("predicate", matchTool.predicate.m_45048_());
        }

        @Override
        public AdvanceBlockMatchTool m_7561_(JsonObject object, JsonDeserializationContext context) {
            // These keys must match the ones written above; if "slot" is absent, object.get
            // returns null and getAsString throws instead of falling back to a default.
            EquipmentSlot slot = EquipmentSlot.m_20747_(object.get("slot").getAsString());
            ItemPredicate itemPredicate = ItemPredicate.m_45051_(object.get("predicate"));
            return new AdvanceBlockMatchTool(slot, itemPredicate);
        }
    }
}
