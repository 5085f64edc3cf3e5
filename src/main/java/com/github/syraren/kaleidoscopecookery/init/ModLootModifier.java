/*
 * Builds the two loot condition types eagerly as constants, each wrapping its condition's
 * serializer, and queues them on a deferred register under the mod's namespace. The static block
 * registers suppliers that hand back those same instances, so the registry entries are the very
 * objects held in the fields. These entries reach the registry only after the register is attached
 * to the mod bus and a registration event is posted.
 */
package com.github.syraren.kaleidoscopecookery.init;

import com.github.syraren.kaleidoscopecookery.KaleidoscopeCookery;
import com.github.syraren.kaleidoscopecookery.loot.AdvanceBlockMatchTool;
import com.github.syraren.kaleidoscopecookery.loot.AdvanceEntityMatchTool;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditionType;
import net.minecraftforge.registries.DeferredRegister;

public final class ModLootModifier {
    public static final DeferredRegister<LootItemConditionType> LOOT_CONDITION_TYPES = DeferredRegister.create(Registries.LOOT_CONDITION_TYPE, KaleidoscopeCookery.MOD_ID);

    public static final LootItemConditionType ADVANCE_BLOCK_MATCH_TOOL = new LootItemConditionType(new AdvanceBlockMatchTool.AdvanceBlockMatchToolSerializer());
    public static final LootItemConditionType ADVANCE_ENTITY_MATCH_TOOL = new LootItemConditionType(new AdvanceEntityMatchTool.AdvanceEntityMatchToolSerializer());

    static {
        // These names, prefixed with kaleidoscope_cookery:, are what a loot JSON's "condition"
        // field must name.
        LOOT_CONDITION_TYPES.register("advance_block_match_tool", () -> ADVANCE_BLOCK_MATCH_TOOL);
        LOOT_CONDITION_TYPES.register("advance_entity_match_tool", () -> ADVANCE_ENTITY_MATCH_TOOL);
    }
}
