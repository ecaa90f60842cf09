// Stand-in for Brigadier (see README).
package com.mojang.brigadier.exceptions;

/** A line that does not parse. */
public class CommandSyntaxException extends Exception {
	public CommandSyntaxException(String message) { super(message); }
}
