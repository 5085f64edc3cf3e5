// Stand-in for the game's ItemPredicate: its "items" list alone.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.crafting.CraftingHelper;

public class ItemPredicate {
    private final List<Item> items;

    private ItemPredicate(List<Item> items) { this.items = items; }

    public boolean m_45049_(ItemStack stack) { return items == null || items.contains(stack.m_41720_()); }

    public JsonElement m_45048_() {
        if (items == null) {
            return JsonNull.INSTANCE;
        }
        JsonArray array = new JsonArray();
        items.forEach(item -> array.add(item.toString()));
        JsonObject json = new JsonObject();
        json.add("items", array);
        return json;
    }

    /**
     * An object without "items" gives a match-all predicate that writes back as JSON null here;
     * the game writes it back as an object.
     */
    public static ItemPredicate m_45051_(JsonElement json) {
        if (json == null || json.isJsonNull() || !json.getAsJsonObject().has("items")) {
            return new ItemPredicate(null);
        }
        return new ItemPredicate(json.getAsJsonObject().getAsJsonArray("items").asList().stream()
                .map(id -> CraftingHelper.getItem(id.getAsString(), false)).toList());
    }
}
