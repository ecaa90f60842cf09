// Stand-in for Brigadier (see README).
package com.mojang.brigadier.context;

import java.util.HashMap;
import java.util.Map;

/** The source and the parsed arguments of a command. */
public class CommandContext<S> {
	private final S source;
	private final Map<String, Object> arguments = new HashMap<>();
	public CommandContext(S source) { this.source = source; }
	public S getSource() { return source; }
	public void withArgument(String name, Object value) { arguments.put(name, value); }

	public <V> V getArgument(String name, Class<V> type) { return type.cast(arguments.get(name)); }
}
