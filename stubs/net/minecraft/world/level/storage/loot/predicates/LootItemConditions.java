// Stand-in for the game's loot table reader: {"condition": <type id>, ...its fields}.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.level.storage.loot.Serializer;

@SuppressWarnings("unchecked")
public class LootItemConditions {
    public static LootItemCondition fromJson(JsonObject json) {
        // Readers and writers get a null context here; the game passes Gson's, which conditions
        // with nested parts need.
        return BuiltInRegistries.LOOT_CONDITION_TYPE.get(new ResourceLocation(GsonHelper.getAsString(json, "condition"))).serializer().m_7561_(json, null);
    }

    public static JsonObject toJson(LootItemCondition condition) {
        JsonObject json = new JsonObject();
        json.addProperty("condition", BuiltInRegistries.LOOT_CONDITION_TYPE.getKey(condition.m_7940_()).toString());
        ((Serializer<LootItemCondition>) condition.m_7940_().serializer()).m_6170_(json, condition, null);
        return json;
    }
}
