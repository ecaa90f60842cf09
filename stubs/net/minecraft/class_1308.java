// Stand-in for Minecraft (see README).
package net.minecraft;

/** Mob: a mob that picks an item up becomes persistent. */
public class class_1308 extends class_1309 {
	private boolean field_6200;
	public class_1308(class_1299<? extends class_1308> type, class_1937 level) { super(type, level); }
	public boolean method_5947() { return field_6200; }

	public void method_24834(class_1304 slot, class_1799 stack) {
		method_5673(slot, stack);
		field_6200 = true;
	}

	public boolean method_17326() { return false; }

	/** The despawn check. */
	public void method_5982() { if (!method_5947() && !method_17326()) method_31472(); }
	protected void method_6099(class_3218 level, class_1282 source, boolean causedByPlayer) { }

	/** Death: drops the loot, then leaves the level. */
	public void die(class_1282 source) {
		method_6099((class_3218) method_73183(), source, true);
		method_31472();
	}

	public void method_5652(class_11372 output) { }
	public void method_5749(class_11368 input) { }
}
