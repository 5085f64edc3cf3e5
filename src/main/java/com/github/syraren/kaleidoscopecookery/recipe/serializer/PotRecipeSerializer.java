/*
 * Converts pot recipes between JSON data, the network buffer and PotRecipe objects. The buffer
 * form writes a count before the ingredient list so the reader knows how many entries to consume.
 * m_8005_ must read the fields in the same order m_6178_ writes them.
 */
package com.github.syraren.kaleidoscopecookery.recipe.serializer;

import com.github.syraren.kaleidoscopecookery.recipe.PotRecipe;
import com.google.common.collect.Lists;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.common.crafting.CraftingHelper;

import org.jetbrains.annotations.Nullable;

public class PotRecipeSerializer implements RecipeSerializer<PotRecipe> {
    @Override
    public PotRecipe m_6729_(ResourceLocation recipeId, JsonObject json) {
        // Optional keys fall back to defaults: time 200, stir_fry_count 3 and need_bowl false;
        // "ingredients" and "result" are read without a fallback value.
        int time = GsonHelper.m_13824_(json, "time", 200);
        int stirFryCount = GsonHelper.m_13824_(json, "stir_fry_count", 3);
        boolean needBowl = GsonHelper.m_13855_(json, "need_bowl", false);
        JsonArray ingredients = GsonHelper.m_13933_(json, "ingredients");
        List<Ingredient> inputs = Lists.newArrayList();
        // Each array element becomes one Ingredient, kept in order, so an empty array yields an
        // empty input list.
        for (JsonElement e : ingredients) {
            inputs.add(Ingredient.m_43917_(e));
        }
        ItemStack result = CraftingHelper.getItemStack(GsonHelper.m_13930_(json, "result"), true, true);
        return new PotRecipe(recipeId, time, stirFryCount, needBowl, inputs, result);
    }

    @Nullable
    @Override
    public PotRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buf) {
        int time = buf.m_130242_();
        int stirFryCount = buf.m_130242_();
        boolean needBowl = buf.readBoolean();
        // The number of ingredients written by m_6178_; for a two-ingredient recipe this is 2, and
        // the loop below reads two encodings.
        int ingredientsSize = buf.m_130242_();
        List<Ingredient> inputs = Lists.newArrayList();
        for (int i = 0; i < ingredientsSize; i++) {
            inputs.add(Ingredient.m_43940_(buf));
        }
        ItemStack result = buf.m_130267_();
        return new PotRecipe(recipeId, time, stirFryCount, needBowl, inputs, result);
    }

    @Override
    public void m_6178_(FriendlyByteBuf buf, PotRecipe recipe) {
        buf.m_130130_(recipe.getTime());
        buf.m_130130_(recipe.getStirFryCount());
        buf.writeBoolean(recipe.isNeedBowl());
        // The size prefix must come before the entries because the reader loops on it.
        buf.m_130130_(recipe.m_7527_().size());
        recipe.m_7527_().forEach(i -> i.m_43923_(buf));
        buf.m_130055_(recipe.getResult());
    }
}
