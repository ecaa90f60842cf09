// Stand-in for Minecraft (see README).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Saved data being written. */
public final class class_11372 {
	public final Map<String, Integer> values = new HashMap<>();
	public void method_71465(String key, int value) { values.put(key, value); }
}
