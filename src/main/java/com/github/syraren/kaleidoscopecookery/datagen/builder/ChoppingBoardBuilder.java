/*
 * Builds chopping-board recipe data for data generation. Fluent setters fill the builder's fields.
 * Either naming method then derives a recipe id and passes it to m_126140_, which copies the
 * current field values into a ChoppingBoardRecipe and hands that to the consumer. The recipe
 * writes itself as JSON with ingredient, result, cut_count and model_id keys, and names
 * CHOPPING_BOARD_SERIALIZER as its serializer. Setters may run in any order, but a model id has to
 * be set before the recipe is serialized.
 */
package com.github.syraren.kaleidoscopecookery.datagen.builder;

import com.github.syraren.kaleidoscopecookery.init.ModRecipes;
import com.google.gson.JsonObject;

import java.util.Objects;
import java.util.function.Consumer;

import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

public class ChoppingBoardBuilder implements RecipeBuilder {
    private static final String NAME = "chopping_board";
    private Ingredient ingredient = Ingredient.f_43901_;
    private ItemStack result = ItemStack.f_41583_;
    /**
     * Stays 3 when setCutCount is never called; setCutCount keeps it at 1 or more.
     */
    private int cutCount = 3;
    /**
     * Has no default and m_7917_ calls toString on it, so serializing before setModelId throws
     * NullPointerException.
     */
    private ResourceLocation modelId;

    public static ChoppingBoardBuilder builder() {
        return new ChoppingBoardBuilder();
    }

    public ChoppingBoardBuilder setIngredient(ItemLike input) {
        this.ingredient = Ingredient.m_43929_(input);
        return this;
    }

    public ChoppingBoardBuilder setIngredient(TagKey<Item> tagKey) {
        this.ingredient = Ingredient.m_204132_(tagKey);
        return this;
    }

    /**
     * Stores the caller's stack itself, so its count reaches the JSON and later changes to that
     * stack show up here too.
     */
    public ChoppingBoardBuilder setResult(ItemStack result) {
        this.result = result;
        return this;
    }

    public ChoppingBoardBuilder setResult(ItemLike result) {
        this.result = new ItemStack(result);
        return this;
    }

    public ChoppingBoardBuilder setResult(ItemLike result, int count) {
        this.result = new ItemStack(result, count);
        return this;
    }

    public ChoppingBoardBuilder setCutCount(int cutCount) {
        // Clamps to at least 1: passing 0 or -5 stores 1, while 4 stays 4.
        this.cutCount = Math.max(cutCount, 1);
        return this;
    }

    public ChoppingBoardBuilder setModelId(ResourceLocation modelId) {
        this.modelId = modelId;
        return this;
    }

    /**
     * Nothing is stored from the criterion; returning this keeps call chains working.
     */
    @Override
    public RecipeBuilder m_126132_(String criterionName, CriterionTriggerInstance criterionTrigger) {
        return this;
    }

    @Override
    public RecipeBuilder m_126145_(@Nullable String group) {
        return this;
    }

    /**
     * The result item, from which m_176498_ derives the default recipe id.
     */
    @Override
    public Item m_142372_() {
        return result.m_41720_();
    }

    @Override
    public void m_176498_(Consumer<FinishedRecipe> finishedRecipeConsumer) {
        // Uses the path of the result item's key, e.g. path sliced_carrot gives
        // kaleidoscope_cookery:chopping_board/sliced_carrot, so two recipes with the same result
        // item need the string-id overload to get distinct ids.
        String itemName = RecipeBuilder.m_176493_(this.m_142372_()).m_135815_();
        ResourceLocation recipeId = new ResourceLocation("kaleidoscope_cookery", NAME + "/" + itemName);
        this.m_126140_(finishedRecipeConsumer, recipeId);
    }

    @Override
    public void m_176500_(Consumer<FinishedRecipe> finishedRecipeConsumer, String id) {
        // Same chopping_board/ prefix with a caller-chosen suffix, e.g. carrot_2 gives
        // kaleidoscope_cookery:chopping_board/carrot_2.
        ResourceLocation recipeId = new ResourceLocation("kaleidoscope_cookery", NAME + "/" + id);
        this.m_126140_(finishedRecipeConsumer, recipeId);
    }

    @Override
    public void m_126140_(Consumer<FinishedRecipe> finishedRecipeConsumer, ResourceLocation recipeId) {
        // Both naming methods end here; the recipe gets the field values as they are now, so
        // reassigning a field through a setter afterwards leaves already emitted recipes
        // unchanged.
        finishedRecipeConsumer.accept(new ChoppingBoardRecipe(recipeId, ingredient, result, cutCount, modelId));
    }

    /**
     * Fixed snapshot handed to the consumer; being a non-static inner class, each instance also
     * holds a reference to the builder that made it.
     */
    public class ChoppingBoardRecipe implements FinishedRecipe {
        private final ResourceLocation id;
        private final Ingredient ingredient;
        private final ItemStack result;
        private final int cutCount;
        private final ResourceLocation modelId;

        public ChoppingBoardRecipe(ResourceLocation id, Ingredient ingredient, ItemStack result, int cutCount, ResourceLocation modelId) {
            this.id = id;
            this.ingredient = ingredient;
            this.result = result;
            this.cutCount = cutCount;
            this.modelId = modelId;
        }

        @Override
        public void m_7917_(JsonObject json) {
            json.add("ingredient", this.ingredient.m_43942_());
            JsonObject resultObject = new JsonObject();
            // requireNonNull makes an item with no registry key fail here with
            // NullPointerException instead of writing a null name.
            resultObject.addProperty("item", Objects.requireNonNull(ForgeRegistries.ITEMS.getKey(result.m_41720_())).toString());
            // Count is written only above 1: a stack of 1 gives just the item key, a stack of 4
            // adds count 4.
            if (result.m_41613_() > 1) {
                resultObject.addProperty("count", result.m_41613_());
            }
            json.add("result", resultObject);
            json.addProperty("cut_count", this.cutCount);
            json.addProperty("model_id", this.modelId.toString());
        }

        @Override
        public ResourceLocation m_6445_() {
            return this.id;
        }

        @Override
        public RecipeSerializer<?> m_6637_() {
            // Ties this JSON to the mod's chopping board serializer through its registry handle.
            return ModRecipes.CHOPPING_BOARD_SERIALIZER.get();
        }

        @Nullable
        @Override
        public JsonObject m_5860_() {
            // Both this and m_6448_ return null, so nothing beyond the recipe body and id is
            // supplied.
            return null;
        }

        @Nullable
        @Override
        public ResourceLocation m_6448_() {
            return null;
        }
    }
}
