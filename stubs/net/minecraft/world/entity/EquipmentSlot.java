// Stand-in for the game's EquipmentSlot.
package net.minecraft.world.entity;

import java.util.Locale;

public enum EquipmentSlot {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD;

    public String m_20751_() { return name().toLowerCase(Locale.ROOT); }

    /**
     * Accepts any letter case; the game matches only the exact lower-case name.
     */
    public static EquipmentSlot m_20747_(String name) { return valueOf(name.toUpperCase(Locale.ROOT)); }
}
