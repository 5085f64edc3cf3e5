/*
 * Mod entry point: the constructor attaches the recipe serializer, recipe type and loot condition
 * type registers to the mod event bus, so their queued entries get added when that bus posts
 * registration events.
 */
package com.github.syraren.kaleidoscopecookery;

import com.github.syraren.kaleidoscopecookery.init.ModLootModifier;
import com.github.syraren.kaleidoscopecookery.init.ModRecipes;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(KaleidoscopeCookery.MOD_ID)
public class KaleidoscopeCookery {
    /**
     * The namespace of every id this mod registers, such as kaleidoscope_cookery:pot.
     */
    public static final String MOD_ID = "kaleidoscope_cookery";

    public KaleidoscopeCookery() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModRecipes.RECIPE_SERIALIZERS.register(modEventBus);
        ModRecipes.RECIPE_TYPES.register(modEventBus);
        ModLootModifier.LOOT_CONDITION_TYPES.register(modEventBus);
    }
}
