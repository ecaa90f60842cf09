// Stand-in for Brigadier (see README).
package com.mojang.brigadier.tree;

import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import com.mojang.brigadier.suggestion.*;

import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

/**
 * Without a custom provider this stub suggests nothing, where Brigadier asks the argument type;
 * parse stores the bare value with no range, where Brigadier stores a parsed argument with its
 * range.
 */
public class ArgumentCommandNode<S, T> extends CommandNode<S> {
	private final String name;
	private final ArgumentType<T> type;
	private final SuggestionProvider<S> customSuggestions;

	public ArgumentCommandNode(String name, ArgumentType<T> type, Command<S> command, Predicate<S> requirement,
			SuggestionProvider<S> customSuggestions) {
		super(command, requirement);
		this.name = name;
		this.type = type;
		this.customSuggestions = customSuggestions;
	}

	@Override public String getName() { return name; }

	@Override public void parse(StringReader reader, CommandContext<S> context) throws CommandSyntaxException {
		context.withArgument(name, type.parse(reader));
	}

	@Override public CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
		return customSuggestions == null ? builder.buildFuture() : customSuggestions.getSuggestions(context, builder);
	}
}
