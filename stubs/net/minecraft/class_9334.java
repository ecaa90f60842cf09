// Stand-in for Minecraft (see README).
package net.minecraft;

/** Data component types. */
public final class class_9334 {
	/** Custom data. */
	public static final class_9331<class_9279> field_49628 = new class_9331<>();
	/** Enchantments. */
	public static final class_9331<class_9304> field_49633 = new class_9331<>();
}
