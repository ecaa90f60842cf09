// Stand-in for Minecraft (see README).
package net.minecraft;

/** Damage source. */
public class class_1282 { }
