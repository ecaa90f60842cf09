// Stand-in for Minecraft (see README).
package net.minecraft;

/** Equipment slot: main hand, off hand, head, chest. */
public enum class_1304 {
	field_6173, field_6171, field_6169, field_6174
}
