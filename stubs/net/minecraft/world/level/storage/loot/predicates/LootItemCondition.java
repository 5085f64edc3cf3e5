// Stand-in for the game's LootItemCondition.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public interface LootItemCondition extends Predicate<LootContext> {
    LootItemConditionType m_7940_();

    /**
     * Must be implemented here; the game gives it a default that returns an empty set.
     */
    Set<LootContextParam<?>> m_6231_();

    interface Builder {
        LootItemCondition m_6409_();
    }
}
