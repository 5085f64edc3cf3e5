// Stand-in for the game's LootContextParams.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class LootContextParams {
    /**
     * Equal by name here, by identity in the game.
     */
    public static final LootContextParam<Entity> f_81455_ = new LootContextParam<>("this_entity");
    public static final LootContextParam<Player> f_81456_ = new LootContextParam<>("last_damage_player");
}
