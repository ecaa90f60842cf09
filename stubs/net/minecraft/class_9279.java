// Stand-in for Minecraft (see README).
package net.minecraft;

/** Custom data component: a compound kept as a copy. */
public final class class_9279 {
	private final class_2487 tag;
	private class_9279(class_2487 tag) { this.tag = tag; }
	public static class_9279 method_57456(class_2487 tag) { return new class_9279(tag.copy()); }
	public class_2487 method_57461() { return tag.copy(); }
}
