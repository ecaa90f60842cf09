// Stand-in for Brigadier (see README).
package com.mojang.brigadier.tree;

import com.mojang.brigadier.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import com.mojang.brigadier.suggestion.*;

import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

/**
 * Unlike Brigadier, parse accepts the literal as a prefix of a longer word, and suggestions are
 * case-sensitive.
 */
public class LiteralCommandNode<S> extends CommandNode<S> {
	private final String literal;

	public LiteralCommandNode(String literal, Command<S> command, Predicate<S> requirement) {
		super(command, requirement);
		this.literal = literal;
	}

	@Override public String getName() { return literal; }

	@Override public void parse(StringReader reader, CommandContext<S> context) throws CommandSyntaxException {
		if (!reader.getString().startsWith(literal, reader.getCursor())) {
			throw new CommandSyntaxException("Unknown command at position " + reader.getCursor());
		}
		reader.setCursor(reader.getCursor() + literal.length());
	}

	@Override public CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
		if (literal.startsWith(builder.getRemaining())) builder.suggest(literal);
		return builder.buildFuture();
	}
}
