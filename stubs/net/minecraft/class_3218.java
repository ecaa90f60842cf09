// Stand-in for Minecraft (see README).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Server level: its entities, ticked each server tick, and the stacks dropped in it. */
public class class_3218 extends class_1937 {
	public final List<class_1309> entities = new ArrayList<>();
	public final List<class_1799> dropped = new ArrayList<>();
	public class_3218(class_5321<class_1937> key) { super(key); }

	public <T extends class_1309> T spawn(class_1299<T> type) {
		T entity = type.create(this);
		entities.add(entity);
		return entity;
	}

	/** Runs each mob's despawn check, then counts its tick. */
	public void tick() {
		for (class_1309 entity : List.copyOf(entities)) {
			if (entity instanceof class_1308 mob) mob.method_5982();
			entity.field_6012++;
		}
		entities.removeIf(entity -> entity.removed);
	}
}
