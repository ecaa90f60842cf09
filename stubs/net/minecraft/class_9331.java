// Stand-in for Minecraft (see README).
package net.minecraft;

/** Data component type of an item stack. */
public final class class_9331<T> { }
