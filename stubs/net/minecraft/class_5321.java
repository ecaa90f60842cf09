// Stand-in for Minecraft (see README).
package net.minecraft;

/** Registry key: the registry's id and the entry's id. */
public record class_5321<T>(class_2960 registry, class_2960 location) {
	public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 id) {
		return new class_5321<>(registry.location(), id);
	}
}
