/*
 * JUnit tests for registration, loading recipes from JSON, syncing them through a buffer,
 * matching, the data-generation builders and the two loot conditions. Example.start runs once
 * before all tests so the registries are filled, and the tests reuse Example's helpers. The JSON
 * constants use single quotes, which json turns into double quotes, and tests derive variants of
 * them by text replacement. Recipes are compared through describe strings, which put id,
 * ingredient JSON, result and type-specific fields on one line.
 */
package com.github.syraren.kaleidoscopecookery;

import static host.Example.describe;
import static host.Example.holding;
import static host.Example.matches;
import static host.Example.sync;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.syraren.kaleidoscopecookery.datagen.builder.ChoppingBoardBuilder;
import com.github.syraren.kaleidoscopecookery.datagen.builder.PotRecipeBuilder;
import com.github.syraren.kaleidoscopecookery.init.ModLootModifier;
import com.github.syraren.kaleidoscopecookery.init.ModRecipes;
import com.github.syraren.kaleidoscopecookery.loot.AdvanceBlockMatchTool;
import com.github.syraren.kaleidoscopecookery.loot.AdvanceEntityMatchTool;
import com.github.syraren.kaleidoscopecookery.recipe.ChoppingBoardRecipe;
import com.github.syraren.kaleidoscopecookery.recipe.PotRecipe;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import host.Example;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeBuilder;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditions;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class KaleidoscopeCookeryTest {
    /**
     * Every recipe loaded through load gets this id, which is why expected describe strings start
     * with a:id.
     */
    private static final ResourceLocation ID = new ResourceLocation("a:id");
    /**
     * The only 5 in this text is the cut count and the only carrot the result item, so
     * replace("5", "0") and replace("carrot", "nothing") each change just that value.
     */
    private static final String BOARD = "{'type': 'kaleidoscope_cookery:chopping_board', 'ingredient': {'item': 'minecraft:beef'}, 'result': {'item': 'minecraft:carrot', 'count': 2}, 'cut_count': 5, 'model_id': 'a:b'}";
    /**
     * The ingredients array holds the only brackets, so the greedy replaceAll("\\[.*]", "[]")
     * empties exactly that array.
     */
    private static final String POT = "{'type': 'kaleidoscope_cookery:pot', 'time': 90, 'stir_fry_count': 7, 'need_bowl': true, 'ingredients': [{'item': 'minecraft:carrot'}, {'tag': 'a:tag'}, {'item': 'minecraft:beef'}], 'result': {'item': 'minecraft:potato'}}";

    @BeforeAll
    static void start() {
        Example.start();
    }

    private static ResourceLocation id(String path) {
        return new ResourceLocation(KaleidoscopeCookery.MOD_ID, path);
    }

    private static JsonObject json(String text) {
        // Every single quote becomes a double quote, so no test text may contain an apostrophe as
        // data.
        return JsonParser.parseString(text.replace('\'', '"')).getAsJsonObject();
    }

    private static <T extends Recipe<?>> T load(String text) {
        return Example.load(ID, json(text));
    }

    /** Saves by the result's id and by "x", and gives the first one's JSON. */
    private static JsonObject save(RecipeBuilder builder, String path) {
        List<FinishedRecipe> saved = new ArrayList<>();
        // Saves once under the default id taken from the result item.
        builder.m_176498_(saved::add);
        // Saves again under "x", which the RecipeBuilder here turns into the id minecraft:x before
        // the builder gets it.
        builder.m_176500_(saved::add, "x");
        // Expects both ids under the mod namespace and the given folder, e.g. "pot/potato" must
        // give kaleidoscope_cookery:pot/potato and kaleidoscope_cookery:pot/x.
        assertEquals(List.of(id(path), id(path.replaceAll("/.*", "/x"))), saved.stream().map(FinishedRecipe::m_6445_).toList());
        return saved.get(0).m_125966_();
    }

    private static void checkCondition(String name, LootContextParam<?> param, BiFunction<EquipmentSlot, ItemPredicate, LootItemCondition.Builder> toolMatches) {
        JsonObject json = json("{'condition': 'kaleidoscope_cookery:" + name + "', 'slot': 'offhand', 'predicate': {'items': ['minecraft:iron_axe']}}");
        LootItemCondition read = LootItemConditions.fromJson(json);
        // Builds the same condition in code, with the predicate parsed from the same JSON, so the
        // read and built conditions must behave and serialize alike.
        LootItemCondition built = toolMatches.apply(EquipmentSlot.OFFHAND, ItemPredicate.m_45051_(json.get("predicate"))).m_6409_();
        for (LootItemCondition condition : List.of(read, built)) {
            assertTrue(condition.test(holding(param, EquipmentSlot.OFFHAND, Items.IRON_AXE)));
            assertFalse(condition.test(holding(param, EquipmentSlot.OFFHAND, Items.CARROT)));
            // Writing either condition back must give the input JSON exactly, slot and predicate
            // included.
            assertEquals(json, LootItemConditions.toJson(condition));
        }
    }

    @Test
    void startRegistersSerializersRecipeTypesAndLootConditionTypes() {
        // assertSame proves each registry holds the very instance in the field, not an equal copy.
        assertSame(ModRecipes.CHOPPING_BOARD_SERIALIZER.get(), ForgeRegistries.RECIPE_SERIALIZERS.getValue(id("chopping_board")));
        assertSame(ModRecipes.POT_SERIALIZER.get(), ForgeRegistries.RECIPE_SERIALIZERS.getValue(id("pot")));
        assertSame(ModRecipes.CHOPPING_BOARD_RECIPE, ForgeRegistries.RECIPE_TYPES.getValue(id("chopping_board")));
        assertSame(ModRecipes.POT_RECIPE, ForgeRegistries.RECIPE_TYPES.getValue(id("pot")));
        assertSame(ModLootModifier.ADVANCE_BLOCK_MATCH_TOOL, BuiltInRegistries.LOOT_CONDITION_TYPE.get(id("advance_block_match_tool")));
        assertSame(ModLootModifier.ADVANCE_ENTITY_MATCH_TOOL, BuiltInRegistries.LOOT_CONDITION_TYPE.get(id("advance_entity_match_tool")));
    }

    @Test
    void choppingBoardLoadsFromJson() {
        ChoppingBoardRecipe recipe = load(BOARD);
        assertEquals("a:id [{\"item\":\"minecraft:beef\"}] -> 2 minecraft:carrot [5, a:b]", describe(recipe));
    }

    @Test
    void choppingBoardSyncs() {
        ChoppingBoardRecipe recipe = load(BOARD);
        // Writing to a buffer and reading back must lose none of the fields describe shows.
        assertEquals(describe(recipe), describe(sync(recipe)));
    }

    @Test
    void choppingBoardMatchesBySlotZero() {
        ChoppingBoardRecipe recipe = load(BOARD);
        // Beef in slot 0 matches while beef in slot 1 behind a potato does not, so only slot 0 is
        // checked.
        assertTrue(matches(recipe, Items.BEEF, Items.POTATO));
        assertFalse(matches(recipe, Items.POTATO, Items.BEEF));
    }

    @Test
    void potLoadsFromJson() {
        PotRecipe recipe = load(POT);
        assertEquals("a:id [{\"item\":\"minecraft:carrot\"}, {\"tag\":\"a:tag\"}, {\"item\":\"minecraft:beef\"}] -> 1 minecraft:potato [90, 7, true]", describe(recipe));
    }

    @Test
    void potSyncsWithSeveralIngredientsAndNone() {
        // Removing the tag leaves two ingredients, carrot and beef; the second assertion covers an
        // empty ingredient list.
        PotRecipe recipe = load(POT.replace("{'tag': 'a:tag'}, ", ""));
        assertEquals(describe(recipe), describe(sync(recipe)));
        assertEquals("a:id [] -> 1 minecraft:potato [90, 7, true]", describe(sync(load(POT.replaceAll("\\[.*]", "[]")))));
    }

    @Test
    void potMatchesItsIngredientsInOrderAndNothingMore() {
        // The tag is replaced by potato so matching needs no tag contents.
        PotRecipe recipe = load(POT.replace("{'tag': 'a:tag'}", "{'item': 'minecraft:potato'}"));
        assertTrue(matches(recipe, Items.CARROT, Items.POTATO, Items.BEEF));
        // Order matters: the first two swapped fail at slot 0.
        assertFalse(matches(recipe, Items.POTATO, Items.CARROT, Items.BEEF));
        assertFalse(matches(recipe, Items.CARROT, Items.POTATO));
        // An extra item after the ingredients makes the match fail.
        assertFalse(matches(recipe, Items.CARROT, Items.POTATO, Items.BEEF, Items.BOWL));
    }

    @Test
    void choppingBoardBuilderSavesJsonThatLoadsBack() {
        JsonObject json = save(ChoppingBoardBuilder.builder().setIngredient(Items.BEEF).setResult(Items.CARROT, 2).setCutCount(5).setModelId(new ResourceLocation("a:b")), "chopping_board/carrot");
        // Gson compares objects member by member regardless of order, so the builder must write
        // exactly BOARD's members and values, type included.
        assertEquals(json(BOARD), json);
        assertEquals(describe(load(BOARD)), describe(load(json.toString())));
    }

    @Test
    void potRecipeBuilderSavesJsonThatLoadsBack() {
        // addInput accepts an item, a tag key and an Ingredient, and saves them in the order
        // added.
        JsonObject json = save(PotRecipeBuilder.builder().setTime(90).setStirFryCount(7).setNeedBowl(true).addInput(Items.CARROT)
                .addInput(TagKey.create(Registries.ITEM, new ResourceLocation("a:tag"))).addInput(Ingredient.m_43929_(Items.BEEF)).setResult(Items.POTATO), "pot/potato");
        assertEquals(json(POT), json);
        assertEquals(describe(load(POT)), describe(load(json.toString())));
    }

    @Test
    void advanceBlockMatchToolTestsTheEntity() {
        // The block condition reads the entity under f_81455_.
        checkCondition("advance_block_match_tool", LootContextParams.f_81455_, AdvanceBlockMatchTool::toolMatches);
    }

    @Test
    void advanceEntityMatchToolTestsTheLastDamagingPlayer() {
        checkCondition("advance_entity_match_tool", LootContextParams.f_81456_, AdvanceEntityMatchTool::toolMatches);
    }

    @Test
    void choppingBoardIngredientArrayCutCountDefaultAndFloorAndResultRequired() {
        // An ingredient array accepts any listed item, and ids without a namespace resolve to
        // minecraft; cut_count and model_id are absent.
        ChoppingBoardRecipe recipe = load("{'type': 'kaleidoscope_cookery:chopping_board', 'ingredient': [{'item': 'beef'}, {'item': 'bowl'}], 'result': {'item': 'carrot'}}");
        assertTrue(matches(recipe, Items.BEEF) && matches(recipe, Items.BOWL));
        // A missing cut_count defaults to 3.
        assertEquals(3, recipe.getCutCount());
        // A cut count of 0 is raised to 1 when loaded.
        assertEquals(1, ((ChoppingBoardRecipe) load(BOARD.replace("5", "0"))).getCutCount());
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        recipe.getIngredient().m_43923_(buffer);
        buffer.m_130055_(recipe.getResult());
        // A hand-written buffer with cut count -2, written as five VarInt bytes because the loop
        // shifts without sign: FE FF FF FF 0F; the reader puts them back together as -2.
        buffer.m_130130_(-2);
        buffer.m_130085_(ID);
        // The network read raises -2 to 1 as well.
        assertEquals(1, ((ChoppingBoardRecipe) recipe.m_7707_().m_8005_(ID, buffer)).getCutCount());
        // The chopping-board builder also writes -4 as 1.
        assertEquals(1, save(ChoppingBoardBuilder.builder().setResult(Items.BEEF).setCutCount(-4).setModelId(ID), "chopping_board/beef").get("cut_count").getAsInt());
        // A missing result and an unknown result item both throw JsonSyntaxException.
        assertThrows(JsonSyntaxException.class, () -> load(BOARD.replace("'result'", "'other'")));
        assertThrows(JsonSyntaxException.class, () -> load(BOARD.replace("carrot", "nothing")));
    }

    @Test
    void potDefaultsIngredientsRequiredAndBuilderWritesValuesAsGiven() {
        // Missing time, stir-fry count and bowl flag default to 200, 3 and false.
        assertEquals("a:id [] -> 1 minecraft:potato [200, 3, false]", describe(load("{'type': 'kaleidoscope_cookery:pot', 'ingredients': [], 'result': {'item': 'potato'}}")));
        // Unlike those, a missing ingredients array throws.
        assertThrows(JsonSyntaxException.class, () -> load("{'type': 'kaleidoscope_cookery:pot', 'result': {'item': 'potato'}}"));
        // The pot builder keeps -5 and 0 as given, unlike the chopping-board floor; the null tag
        // and f_43901_ are both left out, so the saved ingredients are empty.
        JsonObject json = save(PotRecipeBuilder.builder().setTime(-5).setStirFryCount(0).addInput((TagKey<Item>) null).addInput(Ingredient.f_43901_).setResult(Items.POTATO, 2), "pot/potato");
        assertEquals(json("{'type': 'kaleidoscope_cookery:pot', 'time': -5, 'stir_fry_count': 0, 'need_bowl': false, 'ingredients': [], 'result': {'item': 'minecraft:potato', 'count': 2}}"), json);
    }

    @Test
    void conditionsNeedTheParameterTheyNameAndALivingEntity() {
        // A predicate parsed from null accepts any item, so only the context decides these
        // results.
        LootItemCondition block = AdvanceBlockMatchTool.toolMatches(EquipmentSlot.OFFHAND, ItemPredicate.m_45051_(null)).m_6409_();
        LootItemCondition entity = AdvanceEntityMatchTool.toolMatches(EquipmentSlot.OFFHAND, ItemPredicate.m_45051_(null)).m_6409_();
        assertTrue(block.test(holding(LootContextParams.f_81455_, EquipmentSlot.OFFHAND, Items.CARROT)));
        // The right player under the other parameter still fails, since each condition reads only
        // its own parameter.
        assertFalse(block.test(holding(LootContextParams.f_81456_, EquipmentSlot.OFFHAND, Items.CARROT)));
        // An entity that is not a living one fails even under the right parameter.
        assertFalse(block.test(new LootContext(Map.of(LootContextParams.f_81455_, new Entity()))));
        assertFalse(entity.test(holding(LootContextParams.f_81455_, EquipmentSlot.OFFHAND, Items.CARROT)));
        // Each condition declares just the one parameter it reads.
        assertEquals(Set.of(LootContextParams.f_81455_), block.m_6231_());
        assertEquals(Set.of(LootContextParams.f_81456_), entity.m_6231_());
    }
}
