// The host's part, as the game and Forge would play it; the tests start the mod through it too.
package host;

import com.github.syraren.kaleidoscopecookery.KaleidoscopeCookery;
import com.github.syraren.kaleidoscopecookery.datagen.builder.ChoppingBoardBuilder;
import com.github.syraren.kaleidoscopecookery.datagen.builder.PotRecipeBuilder;
import com.github.syraren.kaleidoscopecookery.recipe.ChoppingBoardRecipe;
import com.github.syraren.kaleidoscopecookery.recipe.PotRecipe;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.recipes.RecipeBuilder;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditions;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * main runs start, checks registration, round-trips one recipe of each kind through play and tests
 * both loot conditions; its public static helpers are also what the tests use.
 */
public class Example {
    public static void main(String[] args) {
        // Has to come first: the lookups below and every recipe load need the entries that start
        // registers.
        start();
        for (String name : List.of("chopping_board", "pot", "advance_block_match_tool", "advance_entity_match_tool")) {
            ResourceLocation id = new ResourceLocation(KaleidoscopeCookery.MOD_ID, name);
            // %b prints false for a null lookup and true for any other value, so each line shows
            // presence in the serializer, recipe type and loot condition type registries, not the
            // entries.
            System.out.printf("registered %s: serializer %b, recipe type %b, loot condition type %b%n", id,
                    ForgeRegistries.RECIPE_SERIALIZERS.getValue(id), ForgeRegistries.RECIPE_TYPES.getValue(id), BuiltInRegistries.LOOT_CONDITION_TYPE.get(id));
        }
        // The wrong list still holds beef, but in slot 1 behind a potato.
        play(ChoppingBoardBuilder.builder().setIngredient(Items.BEEF).setResult(Items.BEEF, 2).setCutCount(4).setModelId(new ResourceLocation("a:slices")),
                new Item[] {Items.BEEF}, new Item[] {Items.POTATO, Items.BEEF});
        // The wrong list swaps the first two items; PotRecipe checks slot by slot, so a potato in
        // slot 0 against the carrot ingredient already fails.
        play(PotRecipeBuilder.builder().addInput(Items.CARROT, Items.POTATO, Items.BEEF).setNeedBowl(true).setResult(Items.RABBIT_STEW),
                new Item[] {Items.CARROT, Items.POTATO, Items.BEEF}, new Item[] {Items.POTATO, Items.CARROT, Items.BEEF});

        // The loot system reads each condition through its registered type and tests it.
        for (var param : List.of(LootContextParams.f_81455_, LootContextParams.f_81456_)) {
            // f_81455_ goes with the block condition and f_81456_ with the entity one, the same
            // pairing the tests use.
            String name = param == LootContextParams.f_81455_ ? "advance_block_match_tool" : "advance_entity_match_tool";
            var condition = LootItemConditions.fromJson(JsonParser.parseString("{\"condition\": \"kaleidoscope_cookery:" + name
                    + "\", \"slot\": \"mainhand\", \"predicate\": {\"items\": [\"minecraft:iron_axe\"]}}").getAsJsonObject());
            // Both tests put the player under the parameter the condition was picked for; only the
            // held item differs.
            System.out.println(name + " with " + param.name() + " holding an iron axe: " + condition.test(holding(param, EquipmentSlot.MAINHAND, Items.IRON_AXE))
                    + ", a carrot: " + condition.test(holding(param, EquipmentSlot.MAINHAND, Items.CARROT)));
        }
    }

    /** Forge: constructs the @Mod class, then posts the registration event on its bus. */
    public static void start() {
        new KaleidoscopeCookery();
        // The constructor attaches the registers to this same bus, so the post has to come after
        // it for them to receive the event.
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());
    }

    /** Data generation saves the recipe as JSON; the game loads, syncs and matches it. */
    private static void play(RecipeBuilder builder, Item[] right, Item[] wrong) {
        // The RecipeBuilder here saves under an id taken from the result item and passes each
        // finished recipe to this callback.
        builder.m_176498_(saved -> {
            JsonObject json = saved.m_125966_();
            Recipe<Container> recipe = load(saved.m_6445_(), json);
            System.out.println("generated " + saved.m_6445_() + ": " + json + "\nloaded from JSON: " + describe(recipe) + "\nsynced: "
                    + describe(sync(recipe)) + "\nmatches the right items: " + matches(recipe, right) + ", wrong ones: " + matches(recipe, wrong));
        });
    }

    @SuppressWarnings("unchecked")
    public static <T extends Recipe<?>> T load(ResourceLocation id, JsonObject json) {
        // A JSON without "type" makes get return null and the call throw NullPointerException; the
        // cast is unchecked, so a wrong T fails only where the caller uses the result.
        return ((RecipeSerializer<T>) ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString()))).m_6729_(id, json);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Recipe<?>> T sync(T recipe) {
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        RecipeSerializer<T> serializer = (RecipeSerializer<T>) recipe.m_7707_();
        serializer.m_6178_(buffer, recipe);
        // The reader starts at the first byte written, so the recipe is rebuilt from exactly those
        // bytes; the id is passed in, not read from the buffer.
        return serializer.m_8005_(recipe.m_6423_(), buffer);
    }

    public static boolean matches(Recipe<Container> recipe, Item... items) {
        // Item i goes into slot i as a one-item stack; the Level is null, which PotRecipe's check
        // never reads.
        return recipe.m_5818_(new SimpleContainer(List.of(items).stream().map(ItemStack::new).toArray(ItemStack[]::new)), null);
    }

    public static LootContext holding(LootContextParam<?> param, EquipmentSlot slot, Item item) {
        Player player = new Player();
        player.m_8061_(slot, new ItemStack(item));
        // The context holds only this one parameter, so a condition that needs another finds
        // nothing.
        return new LootContext(Map.of(param, player));
    }

    public static String describe(Recipe<?> recipe) {
        List<?> fields = recipe instanceof ChoppingBoardRecipe board ? List.of(board.getCutCount(), board.getModelId())
                : recipe instanceof PotRecipe pot ? List.of(pot.getTime(), pot.getStirFryCount(), pot.isNeedBowl()) : List.of();
        // E.g. the tests' BOARD reads "a:id [{"item":"minecraft:beef"}] -> 2 minecraft:carrot [5,
        // a:b]"; the RegistryAccess passed is null.
        return recipe.m_6423_() + " " + recipe.m_7527_().stream().map(i -> i.m_43942_()).toList() + " -> " + recipe.m_8043_(null) + " " + fields;
    }
}
