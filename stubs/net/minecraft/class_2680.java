// Stand-in for Minecraft (see README).
package net.minecraft;

/** Block state. */
public record class_2680(class_2248 method_26204) { }
