// Stand-in for Forge's RegisterEvent, which the loader posts on the mod bus to fill the registries.
package net.minecraftforge.registries;

public class RegisterEvent {}
