// Stand-in for Minecraft (see README).
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Item stack with its data components; enchantments are always there. */
public final class class_1799 {
	/**
	 * The empty stack's item is null here, where Minecraft's empty stack holds air.
	 */
	public static final class_1799 field_8037 = new class_1799(null);
	private final class_1792 item;
	private final Map<class_9331<?>, Object> components = new HashMap<>(Map.of(class_9334.field_49633, new class_9304(List.of())));
	public class_1799(class_1792 item) { this.item = item; }
	public class_1792 method_7909() { return item; }
	@SuppressWarnings("unchecked") public <T> T method_58694(class_9331<T> type) { return (T) components.get(type); }
	public <T> void method_57379(class_9331<T> type, T value) { components.put(type, value); }
	public void method_57381(class_9331<?> type) { components.remove(type); }
}
