// Stand-in for Minecraft (see README).
package net.minecraft;

import java.util.Map;

/** Saved data being read. */
public record class_11368(Map<String, Integer> values) {
	public int method_71424(String key, int fallback) { return values.getOrDefault(key, fallback); }
}
