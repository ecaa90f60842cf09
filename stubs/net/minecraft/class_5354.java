// Stand-in for Minecraft (see README).
package net.minecraft;

/** Neutral mob. */
public interface class_5354 { }
