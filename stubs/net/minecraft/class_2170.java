// Stand-in for Minecraft (see README).
package net.minecraft;

import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.tree.*;

/** Command manager with its dispatcher. */
public class class_2170 {
	private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
	public static LiteralArgumentBuilder<class_2168> method_9247(String name) { return LiteralArgumentBuilder.literal(name); }

	public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) {
		return RequiredArgumentBuilder.argument(name, type);
	}

	public CommandDispatcher<class_2168> method_9235() { return dispatcher; }

	/** Sends the player the commands its source may use. */
	public void method_9241(class_3222 player) {
		player.commands = dispatcher.getRoot().getChildren().stream().filter(node -> node.canUse(player.source)).map(CommandNode::getName).toList();
	}
}
