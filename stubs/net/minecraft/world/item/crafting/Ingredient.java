// Stand-in for the game's Ingredient; a tag accepts no item, as no tag data is loaded.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.crafting.CraftingHelper;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(List.of());

    /** Each value is an Item or a TagKey; an item value writes itself as its registry id. */
    private final List<Object> values;

    private Ingredient(List<Object> values) { this.values = values; }

    public static Ingredient m_43929_(ItemLike... items) { return new Ingredient(Stream.of(items).<Object>map(ItemLike::m_5456_).toList()); }

    public static Ingredient m_204132_(TagKey<Item> tag) { return new Ingredient(List.of(tag)); }

    private List<Object> items() { return values.stream().filter(Item.class::isInstance).toList(); }

    @Override
    public boolean test(ItemStack stack) { return values.isEmpty() ? stack.m_41619_() : items().contains(stack.m_41720_()); }

    public JsonElement m_43942_() {
        JsonArray array = new JsonArray();
        for (Object value : values) {
            JsonObject json = new JsonObject();
            json.addProperty(value instanceof TagKey<?> ? "tag" : "item", value instanceof TagKey<?> tag ? tag.location().toString() : value.toString());
            array.add(json);
        }
        return array.size() == 1 ? array.get(0) : array;
    }

    public static Ingredient m_43917_(JsonElement json) { return m_288218_(json, true); }

    public static Ingredient m_288218_(JsonElement json, boolean canBeEmpty) {
        if (json == null || !json.isJsonArray()) {
            return new Ingredient(List.of(valueFromJson(json)));
        }
        if (json.getAsJsonArray().isEmpty() && !canBeEmpty) {
            throw new JsonSyntaxException("Item array cannot be empty");
        }
        return new Ingredient(json.getAsJsonArray().asList().stream().map(Ingredient::valueFromJson).toList());
    }

    private static Object valueFromJson(JsonElement json) {
        if (json == null || !json.isJsonObject() || json.getAsJsonObject().has("item") == json.getAsJsonObject().has("tag")) {
            throw new JsonSyntaxException("Expected an object with either an item or a tag, not " + json);
        }
        JsonObject object = json.getAsJsonObject();
        return object.has("item") ? CraftingHelper.getItem(GsonHelper.getAsString(object, "item"), true)
                : TagKey.create(Registries.ITEM, new ResourceLocation(GsonHelper.getAsString(object, "tag")));
    }

    public void m_43923_(FriendlyByteBuf buffer) {
        // Tag values write nothing, as they resolve to no items here; the game writes each item
        // the tag holds.
        List<Object> items = items();
        buffer.m_130130_(items.size());
        items.forEach(item -> buffer.m_130055_(new ItemStack((Item) item)));
    }

    public static Ingredient m_43940_(FriendlyByteBuf buffer) {
        return new Ingredient(IntStream.range(0, buffer.m_130242_()).<Object>mapToObj(i -> buffer.m_130267_().m_41720_()).toList());
    }
}
