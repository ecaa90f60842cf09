// Stand-in for Minecraft (see README).
package net.minecraft;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

/** Registry of values by id. */
public final class class_2378<T> implements Iterable<T> {
	private final Map<class_2960, T> entries = new LinkedHashMap<>();
	public void register(String path, T value) { entries.put(class_2960.method_60656(path), value); }
	@Override public Iterator<T> iterator() { return entries.values().iterator(); }

	public class_2960 method_10221(T value) {
		return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
	}

	public Optional<class_6880.class_6883<T>> method_10223(class_2960 id) {
		return Optional.ofNullable(entries.get(id)).map(class_6880.class_6883::new);
	}

	/**
	 * Ignores the key's registry id and looks up by location alone, unlike Minecraft's registry.
	 */
	public Optional<class_6880.class_6883<T>> method_46746(class_5321<T> key) { return method_10223(key.location()); }
}
