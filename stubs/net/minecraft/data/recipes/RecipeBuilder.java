// Stand-in for the game's RecipeBuilder.
package net.minecraft.data.recipes;

import java.util.function.Consumer;

import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public interface RecipeBuilder {
    RecipeBuilder m_126132_(String criterionName, CriterionTriggerInstance criterionTrigger);

    RecipeBuilder m_126145_(String group);

    Item m_142372_();

    void m_126140_(Consumer<FinishedRecipe> consumer, ResourceLocation recipeId);

    default void m_176498_(Consumer<FinishedRecipe> consumer) { m_126140_(consumer, m_176493_(m_142372_())); }

    /**
     * The game throws when this id equals the result's default id; this stub does not.
     */
    default void m_176500_(Consumer<FinishedRecipe> consumer, String id) { m_126140_(consumer, new ResourceLocation(id)); }

    static ResourceLocation m_176493_(ItemLike item) { return ForgeRegistries.ITEMS.getKey(item.m_5456_()); }
}
