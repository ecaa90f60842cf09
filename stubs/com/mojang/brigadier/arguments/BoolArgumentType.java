// Stand-in for Brigadier (see README).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;

/** true or false. */
public class BoolArgumentType implements ArgumentType<Boolean> {
	public static BoolArgumentType bool() { return new BoolArgumentType(); }
	public static boolean getBool(CommandContext<?> context, String name) { return context.getArgument(name, Boolean.class); }

	@Override public Boolean parse(StringReader reader) throws CommandSyntaxException {
		// Brigadier also accepts a quoted true or false; this stub reads only unquoted words.
		String word = reader.readUnquotedString();
		if (word.equals("true") || word.equals("false")) return Boolean.parseBoolean(word);
		throw new CommandSyntaxException("Invalid bool, expected true or false but found '" + word + "'");
	}
}
