// Stand-in for Minecraft (see README).
package net.minecraft;

import java.util.Random;

/** Random source. */
public class class_5819 {
	private final Random random = new Random();
	public int method_43048(int bound) { return random.nextInt(bound); }
}
