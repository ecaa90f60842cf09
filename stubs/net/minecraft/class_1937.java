// Stand-in for Minecraft (see README).
package net.minecraft;

/** Level. */
public class class_1937 {
	/** The overworld's key. */
	public static final class_5321<class_1937> field_25179 = new class_5321<>(class_2960.method_60656("dimension"), class_2960.method_60656("overworld"));
	private final class_5321<class_1937> key;
	public class_1937(class_5321<class_1937> key) { this.key = key; }
	public class_5321<class_1937> method_27983() { return key; }
}
