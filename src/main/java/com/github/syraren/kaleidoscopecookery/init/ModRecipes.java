/*
 * Declares the mod's two recipe serializers and two recipe types and queues them on deferred
 * registers under the mod's namespace. Serializers are queued as constructors and created only
 * when registration runs, so they are reached through RegistryObject.get, which works only after
 * that. Recipe types are plain constants, and suppliers returning those same instances put them in
 * the registry. Each name is used in both registries, so kaleidoscope_cookery:pot names a
 * serializer and a recipe type alike.
 */
package com.github.syraren.kaleidoscopecookery.init;

import com.github.syraren.kaleidoscopecookery.KaleidoscopeCookery;
import com.github.syraren.kaleidoscopecookery.recipe.ChoppingBoardRecipe;
import com.github.syraren.kaleidoscopecookery.recipe.PotRecipe;
import com.github.syraren.kaleidoscopecookery.recipe.serializer.ChoppingBoardRecipeSerializer;
import com.github.syraren.kaleidoscopecookery.recipe.serializer.PotRecipeSerializer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModRecipes {
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, KaleidoscopeCookery.MOD_ID);
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES = DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, KaleidoscopeCookery.MOD_ID);

    /**
     * The recipe classes' serializer methods call get on these, so recipes can be saved or synced
     * only after registration has run.
     */
    public static final RegistryObject<RecipeSerializer<?>> CHOPPING_BOARD_SERIALIZER = RECIPE_SERIALIZERS.register("chopping_board", ChoppingBoardRecipeSerializer::new);
    public static final RegistryObject<RecipeSerializer<?>> POT_SERIALIZER = RECIPE_SERIALIZERS.register("pot", PotRecipeSerializer::new);

    /**
     * The id given to RecipeType.simple matches the name it is registered under below, so both
     * carry the same id.
     */
    public static final RecipeType<ChoppingBoardRecipe> CHOPPING_BOARD_RECIPE = RecipeType.simple(new ResourceLocation(KaleidoscopeCookery.MOD_ID, "chopping_board"));
    public static final RecipeType<PotRecipe> POT_RECIPE = RecipeType.simple(new ResourceLocation(KaleidoscopeCookery.MOD_ID, "pot"));

    static {
        RECIPE_TYPES.register("chopping_board", () -> CHOPPING_BOARD_RECIPE);
        RECIPE_TYPES.register("pot", () -> POT_RECIPE);
    }
}
