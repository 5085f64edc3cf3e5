/*
 * A pot recipe: an ordered list of ingredients with one result, plus cooking time, stir-fry count
 * and bowl flag, which its serializer reads from JSON or a network buffer. Matching compares
 * container slots position by position against the ingredients and requires every later slot to be
 * empty. The serializer and recipe type it reports come from ModRecipes, so those must be
 * registered before they are asked for.
 */
package com.github.syraren.kaleidoscopecookery.recipe;

import com.github.syraren.kaleidoscopecookery.init.ModRecipes;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

/**
 * Pot recipe with ordered ingredients and one result, plus a time, a stir-fry count and a bowl flag.
 */
public class PotRecipe implements Recipe<Container> {
    private final ResourceLocation id;
    private final int time;
    private final int stirFryCount;
    private final boolean needBowl;
    /**
     * Filled once by the constructor and never replaced; m_7527_ hands out this same list.
     */
    private final NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
    private final ItemStack result;

    public PotRecipe(ResourceLocation id, int time, int stirFryCount, boolean needBowl, List<Ingredient> ingredients,
            ItemStack result) {
        this.id = id;
        this.time = time;
        this.stirFryCount = stirFryCount;
        this.needBowl = needBowl;
        // Copies the caller's entries into this recipe's own list; with an empty list the recipe
        // has no ingredients.
        this.ingredients.addAll(ingredients);
        this.result = result;
    }

    @Override
    public boolean m_5818_(Container container, Level level) {
        // Slot i must hold an item that ingredient i accepts, and every slot after them must be empty.
        if (container.m_6643_() < ingredients.size()) {
            return false;
        }
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            // Example with ingredients carrot, potato, beef: slots potato, carrot, beef fail at
            // slot 0; carrot, potato, beef plus a bowl fail at slot 3, which must be empty;
            // carrot, potato in a two-slot container fail at the size check.
            if (i < ingredients.size() ? stack.m_41619_() || !ingredients.get(i).test(stack) : !stack.m_41619_()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack m_5874_(Container container, RegistryAccess registryAccess) {
        // The container and registry access are not read; the result is the same whatever was put
        // in.
        return result.m_41777_();
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        // Gives the stored stack itself, the same object getResult returns.
        return result;
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        // Only resolves once the serializer register has run.
        return ModRecipes.POT_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return ModRecipes.POT_RECIPE;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return ingredients;
    }

    @Override
    public boolean m_5598_() {
        return true;
    }

    public int getTime() {
        return time;
    }

    public int getStirFryCount() {
        return stirFryCount;
    }

    public boolean isNeedBowl() {
        return needBowl;
    }

    public ItemStack getResult() {
        return result;
    }
}
