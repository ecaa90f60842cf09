// Stand-in for Minecraft (see README).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** NBT compound tag. */
public final class class_2487 {
	private final Map<String, class_2520> tags = new HashMap<>();
	public class_2520 method_10580(String key) { return tags.get(key); }
	public void method_10551(String key) { tags.remove(key); }
	public boolean method_33133() { return tags.isEmpty(); }
	public void method_10556(String key, boolean value) { tags.put(key, new class_2520(value)); }

	/**
	 * Copies shallowly; Minecraft's copy also copies each tag.
	 */
	public class_2487 copy() {
		class_2487 copy = new class_2487();
		copy.tags.putAll(tags);
		return copy;
	}
}
