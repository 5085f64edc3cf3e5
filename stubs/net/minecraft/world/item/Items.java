// Stand-in for the game's vanilla items: a handful.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Only seven vanilla items are registered here, so other item ids are unknown.
 */
public class Items {
    public static final Item AIR = register("air");
    public static final Item CARROT = register("carrot");
    public static final Item POTATO = register("potato");
    public static final Item BEEF = register("beef");
    public static final Item BOWL = register("bowl");
    public static final Item IRON_AXE = register("iron_axe");
    public static final Item RABBIT_STEW = register("rabbit_stew");

    private static Item register(String name) {
        Item item = new Item();
        ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
        return item;
    }
}
