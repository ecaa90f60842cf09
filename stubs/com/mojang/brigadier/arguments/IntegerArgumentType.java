// Stand-in for Brigadier (see README).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;

/** An int no lower than its minimum. */
public class IntegerArgumentType implements ArgumentType<Integer> {
	private final int minimum;
	private IntegerArgumentType(int minimum) { this.minimum = minimum; }
	public static IntegerArgumentType integer(int min) { return new IntegerArgumentType(min); }
	public static int getInteger(CommandContext<?> context, String name) { return context.getArgument(name, Integer.class); }

	@Override public Integer parse(StringReader reader) throws CommandSyntaxException {
		String word = reader.readUnquotedString();
		int value;
		try {
			value = Integer.parseInt(word);
		} catch (NumberFormatException e) { throw new CommandSyntaxException("Invalid integer '" + word + "'"); }
		// Brigadier rewinds the cursor to the number's start before this error; the stub leaves it
		// past the word.
		if (value < minimum) throw new CommandSyntaxException("Integer must not be less than " + minimum + ", found " + value);
		return value;
	}
}
