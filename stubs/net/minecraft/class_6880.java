// Stand-in for Minecraft (see README).
package net.minecraft;

/** Registry holder. */
public interface class_6880<T> {
	/** A registered entry. */
	record class_6883<T>(T comp_349) implements class_6880<T> { }
}
