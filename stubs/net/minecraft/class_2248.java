// Stand-in for Minecraft (see README).
package net.minecraft;

/** Block, with the item it drops as. */
public record class_2248(class_1792 method_8389) { }
