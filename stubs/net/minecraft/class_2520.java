// Stand-in for Minecraft (see README).
package net.minecraft;

import java.util.Optional;

/** NBT tag holding one value. */
public record class_2520(Object value) {
	public Optional<Boolean> method_68606() { return value instanceof Boolean b ? Optional.of(b) : Optional.empty(); }
}
