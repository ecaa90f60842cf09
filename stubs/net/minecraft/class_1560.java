// Stand-in for Minecraft (see README).
package net.minecraft;

/** Enderman: needs persistence while it carries a block. */
public class class_1560 extends class_1588 implements class_5354 {
	private class_2680 carried;
	public class_1560(class_1299<? extends class_1560> type, class_1937 level) { super(type, level); }
	public class_2680 method_7027() { return carried; }
	public void method_7032(class_2680 state) { carried = state; }
	@Override public boolean method_17326() { return super.method_17326() || this.method_7027() != null; }
}
