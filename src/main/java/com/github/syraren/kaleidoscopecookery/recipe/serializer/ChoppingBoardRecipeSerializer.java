/*
 * Converts chopping board recipes between JSON data, the network buffer and ChoppingBoardRecipe
 * objects. JSON reading fills in defaults for the optional keys. The buffer methods m_8005_ and
 * m_6178_ must handle the fields in exactly the same order: ingredient, result, cut count, model
 * location.
 */
package com.github.syraren.kaleidoscopecookery.recipe.serializer;

import com.github.syraren.kaleidoscopecookery.recipe.ChoppingBoardRecipe;
import com.google.gson.JsonObject;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.common.crafting.CraftingHelper;

public class ChoppingBoardRecipeSerializer implements RecipeSerializer<ChoppingBoardRecipe> {

    @Override
    public ChoppingBoardRecipe m_6729_(ResourceLocation recipeId, JsonObject json) {
        Ingredient ingredient;
        // Accepts "ingredient" either as a JSON array, read with m_13933_, or as a single object,
        // read with m_13930_.
        if (GsonHelper.m_13885_(json, "ingredient")) {
            ingredient = Ingredient.m_288218_(GsonHelper.m_13933_(json, "ingredient"), false);
        } else {
            ingredient = Ingredient.m_288218_(GsonHelper.m_13930_(json, "ingredient"), false);
        }
        ItemStack result = CraftingHelper.getItemStack(GsonHelper.m_13930_(json, "result"), true, true);
        // cut_count defaults to 3 when absent, and the recipe constructor then raises any value
        // below 1 to 1.
        int cutCount = GsonHelper.m_13824_(json, "cut_count", 3);
        ResourceLocation modelId = new ResourceLocation(GsonHelper.m_13851_(json, "model_id", ""));
        return new ChoppingBoardRecipe(recipeId, ingredient, result, cutCount, modelId);
    }

    @Override
    public ChoppingBoardRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
        Ingredient ingredient = Ingredient.m_43940_(buffer);
        ItemStack result = buffer.m_130267_();
        // The constructor clamps this value again, although a count that was written out is
        // already at least 1.
        int cutCount = buffer.m_130242_();
        ResourceLocation modelId = buffer.m_130281_();
        return new ChoppingBoardRecipe(recipeId, ingredient, result, cutCount, modelId);
    }

    @Override
    public void m_6178_(FriendlyByteBuf buffer, ChoppingBoardRecipe recipe) {
        recipe.getIngredient().m_43923_(buffer);
        buffer.m_130055_(recipe.getResult());
        buffer.m_130130_(recipe.getCutCount());
        buffer.m_130085_(recipe.getModelId());
    }


}
