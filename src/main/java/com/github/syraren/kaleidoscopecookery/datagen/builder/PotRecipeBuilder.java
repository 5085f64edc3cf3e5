/*
 * Builds cooking-pot recipe data for data generation. Setters record the cooking time, the
 * stir-fry count, whether a bowl is needed, a growing list of input ingredients and the result.
 * The addInput overloads append in call order, and the JSON ingredients array keeps that order.
 * Both naming methods prefix the id with pot/ and pass it to m_126140_, which wraps the builder's
 * state in a PotFinishedRecipe for the consumer. That recipe writes time, stir_fry_count,
 * need_bowl, ingredients and result, and names POT_SERIALIZER as its serializer.
 */
package com.github.syraren.kaleidoscopecookery.datagen.builder;

import com.github.syraren.kaleidoscopecookery.init.ModRecipes;
import com.google.common.collect.Lists;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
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

public class PotRecipeBuilder implements RecipeBuilder {
    private static final String NAME = "pot";
    /**
     * Used when setTime is never called; setTime stores any value as given, with no clamping.
     */
    private int time = 200;
    /**
     * Defaults to 3 and, like time, is stored exactly as passed.
     */
    private int stirFryCount = 3;
    private boolean needBowl = false;
    /**
     * Inputs in insertion order; duplicates are kept, so adding the same item twice lists it twice
     * in the JSON.
     */
    private List<Ingredient> ingredients = Lists.newArrayList();
    private ItemStack result = ItemStack.f_41583_;

    public static PotRecipeBuilder builder() {
        return new PotRecipeBuilder();
    }

    public PotRecipeBuilder setTime(int time) {
        this.time = time;
        return this;
    }

    public PotRecipeBuilder setStirFryCount(int stirFryCount) {
        this.stirFryCount = stirFryCount;
        return this;
    }

    public PotRecipeBuilder setNeedBowl(boolean needBowl) {
        this.needBowl = needBowl;
        return this;
    }

    /**
     * Wraps each item as its own single-item ingredient with no filtering; calling with no
     * arguments adds nothing.
     */
    public PotRecipeBuilder addInput(ItemLike... input) {
        for (ItemLike itemLike : input) {
            this.ingredients.add(Ingredient.m_43929_(itemLike));
        }
        return this;
    }

    @SafeVarargs
    public final PotRecipeBuilder addInput(TagKey<Item>... tagKey) {
        for (TagKey<Item> tag : tagKey) {
            if (tag != null) {
                this.ingredients.add(Ingredient.m_204132_(tag));
            }
        }
        return this;
    }

    public PotRecipeBuilder addInput(Ingredient... input) {
        for (Ingredient ingredient : input) {
            // Identity check against that one constant instance: only it is dropped, and every
            // other ingredient is kept.
            if (ingredient != Ingredient.f_43901_) {
                this.ingredients.add(ingredient);
            }
        }
        return this;
    }

    public PotRecipeBuilder setResult(Item item) {
        this.result = new ItemStack(item);
        return this;
    }

    public PotRecipeBuilder setResult(ResourceLocation rl) {
        // requireNonNull throws NullPointerException when the lookup yields null, so that case
        // fails while the builder is being set up rather than during serialization.
        this.result = new ItemStack(Objects.requireNonNull(ForgeRegistries.ITEMS.getValue(rl)));
        return this;
    }

    public PotRecipeBuilder setResult(Item item, int count) {
        this.result = new ItemStack(item, count);
        return this;
    }

    public PotRecipeBuilder setResult(ResourceLocation rl, int count) {
        this.result = new ItemStack(Objects.requireNonNull(ForgeRegistries.ITEMS.getValue(rl)), count);
        return this;
    }

    /**
     * Keeps the caller's stack itself, count included.
     */
    public PotRecipeBuilder setResult(ItemStack stack) {
        this.result = stack;
        return this;
    }

    @Override
    public RecipeBuilder m_126132_(String criterionName, CriterionTriggerInstance criterionTrigger) {
        return this;
    }

    @Override
    public RecipeBuilder m_126145_(@Nullable String group) {
        return this;
    }

    @Override
    public Item m_142372_() {
        return this.result.m_41720_();
    }

    @Override
    public void m_176498_(Consumer<FinishedRecipe> finishedRecipeConsumer) {
        // Default id uses the result item's key path, e.g. path fried_rice gives
        // kaleidoscope_cookery:pot/fried_rice; recipes sharing a result item need the string-id
        // overload to get distinct ids.
        String itemName = RecipeBuilder.m_176493_(this.m_142372_()).m_135815_();
        ResourceLocation recipeId = new ResourceLocation("kaleidoscope_cookery", NAME + "/" + itemName);
        this.m_126140_(finishedRecipeConsumer, recipeId);
    }

    @Override
    public void m_176500_(Consumer<FinishedRecipe> finishedRecipeConsumer, String id) {
        ResourceLocation recipeId = new ResourceLocation("kaleidoscope_cookery", NAME + "/" + id);
        this.m_126140_(finishedRecipeConsumer, recipeId);
    }

    @Override
    public void m_126140_(Consumer<FinishedRecipe> finishedRecipeConsumer, ResourceLocation recipeId) {
        // Passes the builder's list object rather than a copy, so inputs added to this builder
        // after this call also appear in the emitted recipe until it is serialized.
        finishedRecipeConsumer.accept(new PotFinishedRecipe(recipeId, time, stirFryCount, needBowl, ingredients, result));
    }

    public class PotFinishedRecipe implements FinishedRecipe {
        private final ResourceLocation id;
        private final int time;
        private final int stirFryCount;
        private final boolean needBowl;
        private final List<Ingredient> ingredients;
        private final ItemStack result;

        public PotFinishedRecipe(ResourceLocation id, int time, int stirFryCount, boolean needBowl, List<Ingredient> ingredients, ItemStack result) {
            this.id = id;
            this.time = time;
            this.stirFryCount = stirFryCount;
            this.needBowl = needBowl;
            // Shares the list with the builder that created this recipe.
            this.ingredients = ingredients;
            this.result = result;
        }

        @Override
        public void m_7917_(JsonObject json) {
            // Writes the scalar settings first, then the ingredients array, then the result
            // object.
            json.addProperty("time", this.time);
            json.addProperty("stir_fry_count", this.stirFryCount);
            json.addProperty("need_bowl", this.needBowl);
            JsonArray itemsArray = new JsonArray();
            // Drops the same constant ingredient by identity a second time, covering entries added
            // without the Ingredient overload's check; each remaining entry writes its own JSON
            // form.
            this.ingredients.stream().filter(i -> i != Ingredient.f_43901_).forEach(i -> itemsArray.add(i.m_43942_()));
            json.add("ingredients", itemsArray);
            JsonObject resultObject = new JsonObject();
            resultObject.addProperty("item", Objects.requireNonNull(ForgeRegistries.ITEMS.getKey(result.m_41720_())).toString());
            // Count appears only above 1: a stack of 2 writes count 2, a stack of 1 writes none.
            if (result.m_41613_() > 1) {
                resultObject.addProperty("count", result.m_41613_());
            }
            json.add("result", resultObject);
        }

        @Override
        public ResourceLocation m_6445_() {
            return this.id;
        }

        @Override
        public RecipeSerializer<?> m_6637_() {
            // Ties this JSON to the mod's pot serializer through its registry handle.
            return ModRecipes.POT_SERIALIZER.get();
        }

        @Override
        @Nullable
        public JsonObject m_5860_() {
            // This and m_6448_ both return null, so nothing beyond the recipe body and id is
            // supplied.
            return null;
        }

        @Override
        @Nullable
        public ResourceLocation m_6448_() {
            return null;
        }
    }
}
