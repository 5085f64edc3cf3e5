// Stand-in for the game's CriterionTriggerInstance.
package net.minecraft.advancements;

public interface CriterionTriggerInstance {}
