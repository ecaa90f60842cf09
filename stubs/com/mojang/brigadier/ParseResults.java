// Stand-in for Brigadier (see README).
package com.mojang.brigadier;

import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import com.mojang.brigadier.tree.*;

/**
 * A parsed line: the last node reached, the node whose children could take the last (or next) word and
 * where that word starts, and the error that stopped the parse, if any.
 */
public record ParseResults<S>(CommandContext<S> context, StringReader reader, CommandNode<S> node, CommandNode<S> parent,
		int start, CommandSyntaxException error) { }
