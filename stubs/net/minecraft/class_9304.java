// Stand-in for Minecraft (see README).
package net.minecraft;

import java.util.List;

/** Enchantments of a stack, by id. */
public record class_9304(List<String> enchantments) { }
