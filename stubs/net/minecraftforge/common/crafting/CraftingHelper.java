// Stand-in for Forge's CraftingHelper (no NBT is read).
package net.minecraftforge.common.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

public class CraftingHelper {
    public static Item getItem(String itemName, boolean disallowsAirInRecipe) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(itemName));
        if (item == null || disallowsAirInRecipe && item == Items.AIR) {
            throw new JsonSyntaxException("Unknown or disallowed item: " + itemName);
        }
        return item;
    }

    /**
     * Ignores readNBT; Forge reads the json's nbt tag into the stack when it is set.
     */
    public static ItemStack getItemStack(JsonObject json, boolean readNBT, boolean disallowsAirInRecipe) {
        return new ItemStack(getItem(GsonHelper.getAsString(json, "item"), disallowsAirInRecipe), GsonHelper.m_13824_(json, "count", 1));
    }
}
