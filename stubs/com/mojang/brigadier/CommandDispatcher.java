// Stand-in for Brigadier (see README).
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import com.mojang.brigadier.suggestion.*;
import com.mojang.brigadier.tree.*;

import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
	/**
	 * A literal node with an empty name serves as the root here; Brigadier uses a dedicated
	 * RootCommandNode.
	 */
	private final CommandNode<S> root = new LiteralCommandNode<>("", null, source -> true);

	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		LiteralCommandNode<S> node = command.build();
		root.addChild(node);
		return node;
	}

	public CommandNode<S> getRoot() { return root; }

	/** Walks the tree word by word, taking the first child the source may use that parses the word. */
	public ParseResults<S> parse(String command, S source) {
		StringReader reader = new StringReader(command);
		CommandContext<S> context = new CommandContext<>(source);
		CommandNode<S> node = root;
		CommandNode<S> parent = root;
		int start = 0;
		CommandSyntaxException error = null;
		while (reader.canRead()) {
			if (node != root) {
				if (reader.peek() != ' ') break;
				reader.skip();
			}
			int here = reader.getCursor();
			CommandNode<S> next = null;
			// The first usable child that parses wins here; Brigadier instead parses every
			// candidate and keeps the best result, preferring one that reads all input without
			// errors.
			for (CommandNode<S> child : node.getChildren()) {
				if (!child.canUse(source)) continue;
				reader.setCursor(here);
				try {
					child.parse(reader, context);
					if (!reader.canRead() || reader.peek() == ' ') {
						next = child;
						break;
					}
					error = new CommandSyntaxException("Expected whitespace at position " + reader.getCursor());
				} catch (CommandSyntaxException e) { error = e; }
			}
			parent = node;
			start = here;
			if (next == null) {
				reader.setCursor(here);
				break;
			}
			node = next;
			error = null;
		}
		return new ParseResults<>(context, reader, node, parent, start, error);
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		ParseResults<S> parse = parse(input, source);
		if (parse.reader().canRead() || parse.node().getCommand() == null) {
			throw parse.error() != null ? parse.error()
					: new CommandSyntaxException("Unknown or incomplete command at position " + parse.reader().getCursor());
		}
		return parse.node().getCommand().run(parse.context());
	}

	public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
		SuggestionsBuilder builder = new SuggestionsBuilder(parse.reader().getString(), parse.start());
		for (CommandNode<S> child : parse.parent().getChildren()) {
			if (child.canUse(parse.context().getSource())) child.listSuggestions(parse.context(), builder);
		}
		return builder.buildFuture();
	}
}
