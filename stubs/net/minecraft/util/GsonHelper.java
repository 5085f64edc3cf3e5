// Stand-in for the game's GsonHelper.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.util.function.Predicate;

public class GsonHelper {
    /**
     * A missing member and one of the wrong kind raise the same message here; the game words the
     * two cases differently.
     */
    private static JsonElement get(JsonObject json, String name, Predicate<JsonElement> kind) {
        JsonElement element = json.get(name);
        if (element == null || !kind.test(element)) {
            throw new JsonSyntaxException("Missing or wrong " + name);
        }
        return element;
    }

    public static boolean m_13885_(JsonObject json, String name) { return json.has(name) && json.get(name).isJsonArray(); }

    public static JsonArray m_13933_(JsonObject json, String name) { return get(json, name, JsonElement::isJsonArray).getAsJsonArray(); }

    public static JsonObject m_13930_(JsonObject json, String name) { return get(json, name, JsonElement::isJsonObject).getAsJsonObject(); }

    public static String getAsString(JsonObject json, String name) { return get(json, name, JsonElement::isJsonPrimitive).getAsString(); }

    public static int m_13824_(JsonObject json, String name, int fallback) {
        return json.has(name) ? get(json, name, e -> e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()).getAsInt() : fallback;
    }

    public static String m_13851_(JsonObject json, String name, String fallback) { return json.has(name) ? getAsString(json, name) : fallback; }

    public static boolean m_13855_(JsonObject json, String name, boolean fallback) {
        return json.has(name) ? get(json, name, JsonElement::isJsonPrimitive).getAsBoolean() : fallback;
    }
}
