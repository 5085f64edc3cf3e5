// Stand-in for the game's ItemStack (no NBT).
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(Items.AIR, 0);

    private final Item item;
    private final int count;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item.m_5456_();
        this.count = count;
    }

    public Item m_41720_() { return m_41619_() ? Items.AIR : item; }

    public int m_41613_() { return m_41619_() ? 0 : count; }

    public boolean m_41619_() { return item == Items.AIR || count <= 0; }

    /**
     * Copies even an empty stack, where the game returns its shared empty stack.
     */
    public ItemStack m_41777_() { return new ItemStack(item, count); }

    @Override
    public String toString() { return m_41613_() + " " + m_41720_(); }
}
