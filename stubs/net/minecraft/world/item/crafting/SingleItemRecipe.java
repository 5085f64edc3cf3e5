// Stand-in for the game's SingleItemRecipe.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public abstract class SingleItemRecipe implements Recipe<Container> {
    protected final Ingredient f_44409_;
    protected final ItemStack f_44410_;
    private final RecipeType<?> type;
    private final RecipeSerializer<?> serializer;
    private final ResourceLocation id;

    /**
     * The group argument is dropped; the game keeps it and returns it from the recipe's group
     * getter.
     */
    public SingleItemRecipe(RecipeType<?> type, RecipeSerializer<?> serializer, ResourceLocation id, String group,
            Ingredient ingredient, ItemStack result) {
        this.type = type;
        this.serializer = serializer;
        this.id = id;
        this.f_44409_ = ingredient;
        this.f_44410_ = result;
    }

    @Override
    public ItemStack m_5874_(Container container, RegistryAccess registryAccess) { return f_44410_.m_41777_(); }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) { return f_44410_; }

    @Override
    public ResourceLocation m_6423_() { return id; }

    @Override
    public RecipeSerializer<?> m_7707_() { return serializer; }

    @Override
    public RecipeType<?> m_6671_() { return type; }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
        ingredients.add(f_44409_);
        return ingredients;
    }
}
