// Stand-in for Minecraft (see README).
package net.minecraft;

/** Chat text. */
public interface class_2561 {
	String getString();

	static class_5250 method_43470(String text) { return new class_5250(text); }
	static class_5250 method_43473() { return new class_5250(""); }
}
