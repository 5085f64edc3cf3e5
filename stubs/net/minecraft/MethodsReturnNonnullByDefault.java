// Stand-in for the game's annotation.
package net.minecraft;

public @interface MethodsReturnNonnullByDefault {}
