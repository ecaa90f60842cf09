// Stand-in for Minecraft (see README).
package net.minecraft;

import java.util.List;

/** Online player: its source and the commands last sent to it. */
public class class_3222 {
	public final class_2168 source;
	public List<String> commands = List.of();
	public class_3222(class_2168 source) { this.source = source; }
}
