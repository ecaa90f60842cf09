// Stand-in for Minecraft (see README).
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;

/** Command source with a permission level; feedback goes to its consumer. */
public class class_2168 {
	private final int level;
	private final Consumer<class_2561> feedback;

	public class_2168(int level, Consumer<class_2561> feedback) {
		this.level = level;
		this.feedback = feedback;
	}

	public boolean method_9259(int required) { return level >= required; }
	public void method_9226(Supplier<class_2561> message, boolean broadcast) { feedback.accept(message.get()); }
}
