/*
 * A single-ingredient chopping board recipe that also carries how many cuts it takes and a model
 * location. The serializer builds it from JSON or from the network, and reads its fields back
 * through the getters.
 */
package com.github.syraren.kaleidoscopecookery.recipe;

import com.github.syraren.kaleidoscopecookery.init.ModRecipes;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.SingleItemRecipe;
import net.minecraft.world.level.Level;

public class ChoppingBoardRecipe extends SingleItemRecipe {
    /**
     * 切割的次数
     */
    private final int cutCount;
    /**
     * 物品渲染的内容，用作所有变形物品的父模型
     */
    private final ResourceLocation modelId;

    public ChoppingBoardRecipe(ResourceLocation id, Ingredient ingredient, ItemStack result, int cutCount,
            ResourceLocation modelId) {
        super(ModRecipes.CHOPPING_BOARD_RECIPE, ModRecipes.CHOPPING_BOARD_SERIALIZER.get(), id, "", ingredient, result);
        // Clamps the count to at least 1, so a cut_count of 0 or -2 becomes 1.
        this.cutCount = Math.max(cutCount, 1);
        this.modelId = modelId;
    }

    @Override
    public boolean m_5818_(Container inventory, Level levelIn) {
        // Only slot 0 of the container is tested; any other slots are ignored.
        return f_44409_.test(inventory.m_8020_(0));
    }

    @Override
    public boolean m_5598_() {
        return true;
    }

    public Ingredient getIngredient() {
        return f_44409_;
    }

    public ItemStack getResult() {
        return f_44410_;
    }

    public int getCutCount() {
        return cutCount;
    }

    public ResourceLocation getModelId() {
        return modelId;
    }
}
