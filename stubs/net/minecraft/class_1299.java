// Stand-in for Minecraft (see README).
package net.minecraft;

import java.util.function.BiFunction;

/** Entity type, which makes its entities. */
public final class class_1299<T extends class_1309> {
	private final BiFunction<class_1299<T>, class_1937, T> factory;
	public class_1299(BiFunction<class_1299<T>, class_1937, T> factory) { this.factory = factory; }
	public T create(class_1937 level) { return factory.apply(this, level); }
}
