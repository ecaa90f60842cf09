// Stand-in for Brigadier (see README).
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.context.*;

import java.util.concurrent.CompletableFuture;

/**
 * Unlike Brigadier's, getSuggestions here declares no CommandSyntaxException.
 */
public interface SuggestionProvider<S> {
	CompletableFuture<Suggestions> getSuggestions(CommandContext<S> context, SuggestionsBuilder builder);
}
