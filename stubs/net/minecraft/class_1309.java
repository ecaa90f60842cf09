// Stand-in for Minecraft (see README).
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

/** Living entity. */
public class class_1309 {
	private final class_1299<?> type;
	private final class_1937 level;
	private final Map<class_1304, class_1799> slots = new EnumMap<>(class_1304.class);
	protected int field_6012;
	protected final class_5819 field_5974 = new class_5819();
	public String customName;
	public boolean removed;

	public class_1309(class_1299<? extends class_1309> type, class_1937 level) {
		this.type = type;
		this.level = level;
	}

	public boolean method_16914() { return customName != null; }
	public class_1299<?> method_5864() { return type; }
	public class_1937 method_73183() { return level; }
	/**
	 * Only adds the stack to the level's list, where Minecraft spawns and returns an item entity.
	 */
	public void method_5775(class_3218 level, class_1799 stack) { level.dropped.add(stack); }
	public void method_31472() { removed = true; }
	public class_1799 method_6118(class_1304 slot) { return slots.getOrDefault(slot, class_1799.field_8037); }
	public void method_5673(class_1304 slot, class_1799 stack) { slots.put(slot, stack); }
}
