// Stand-in for Minecraft (see README).
package net.minecraft;

/** Item. */
public class class_1792 { }
