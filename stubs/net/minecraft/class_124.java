// Stand-in for Minecraft (see README).
package net.minecraft;

/** Chat formatting. */
public enum class_124 {
	/** Red. */
	field_1061
}
