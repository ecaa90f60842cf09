/*
 * Builds the despawntweaks command tree and the handlers that edit the shared config returned by
 * DespawnTweaksServer.getConfig(), then report the outcome to the command source. One instance is
 * created when the class is initialized and passed to DespawnTweaksServer.registerCommand from the
 * static block, so the command exists only once this class is loaded. Each handler reads its
 * parsed argument, calls one config method, and picks a message from that method's boolean result.
 * Every handler returns 1 whatever the outcome. The suggestion providers offer either all registry
 * ids or only the names already stored in the config.
 */
package net.talnonex.despawntweaks.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.concurrent.CompletableFuture;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_7923;
import net.talnonex.despawntweaks.DespawnTweaksServer;
import net.talnonex.despawntweaks.adaptors.minecraft.RegistryHelper;
import net.talnonex.despawntweaks.adaptors.minecraft.text.TextBuffer;
import net.talnonex.libs.core.classloading.LoadAtRuntime;

@LoadAtRuntime
public final class DespawnTweaksCommand implements DT_Command {

	/**
	 * Declared before the static block on purpose: static initializers run in textual order, so
	 * placing it after would pass null to registerCommand.
	 */
	private static final DespawnTweaksCommand SELF = new DespawnTweaksCommand();

	static {
		// Runs once, at class initialization; nothing else in this class triggers registration.
		DespawnTweaksServer.registerCommand(SELF);
	}

	private DespawnTweaksCommand() {
	}

	@Override
	public void register(final CommandDispatcher<class_2168> dispatcher) {
		// integer(0) makes Brigadier reject negative times before setDespawnTime runs.
		// greedyString takes the rest of the line as the mob or item name, so characters such as
		// ':' in namespaced ids are kept.
		dispatcher.register(class_2170.method_9247("despawntweaks")
				// Registering and checking permission level
				.requires(source -> source.method_9259(2))
				// Reload value
				.then(class_2170.method_9247("reload").executes(this::reloadConfig))
				// Despawn time value
				.then(class_2170.method_9247("setDespawnTime")
						.then(class_2170.method_9244("time", IntegerArgumentType.integer(0))
								.executes(this::setDespawnTime)))
				// Drop items value
				.then(class_2170.method_9247("dropPickedUpItemsOnDespawn")
						.then(class_2170.method_9244("value", BoolArgumentType.bool())
								.executes(this::setDropPickedUpItemsOnDespawn)))
				// Adding mob
				.then(class_2170.method_9247("addMob")
						.then(class_2170.method_9244("mob", StringArgumentType.greedyString())
								.suggests(this::suggestMobNames).executes(this::addMob)))
				// Removing mob
				.then(class_2170.method_9247("removeMob")
						.then(class_2170.method_9244("mob", StringArgumentType.greedyString())
								.suggests(this::suggestConfiguredMobNames).executes(this::removeMob)))
				// Adding item
				.then(class_2170.method_9247("addItem")
						.then(class_2170.method_9244("item", StringArgumentType.greedyString())
								.suggests(this::suggestItemNames).executes(this::addItem)))
				// Removing item
				.then(class_2170.method_9247("removeItem")
						.then(class_2170.method_9244("item", StringArgumentType.greedyString())
								.suggests(this::suggestConfiguredItemNames).executes(this::removeItem))));
	}

	private int reloadConfig(final CommandContext<class_2168> context) {
		// The message is sent after reload returns and does not report whether the reload
		// succeeded.
		DespawnTweaksServer.configManager.reload();
		context.getSource()
				.method_9226(() -> new TextBuffer().addText("Reloading config from file...").build(), true);
		return 1;
	}

	private int setDespawnTime(final CommandContext<class_2168> context) {
		final int time = IntegerArgumentType.getInteger(context, "time");
		// A false result means the config rejected the value; negatives never reach this call, so
		// any rejection here comes from the config's own rule.
		if (DespawnTweaksServer.getConfig().setDespawnTime(time))
			context.getSource().method_9226(
					() -> new TextBuffer().addText("Despawn time now '" + time + "' seconds.").build(), true);
		else
			context.getSource()
					.method_9226(() -> new TextBuffer().addText("Invalid time '" + time + "'.").build(), false);
		return 1;
	}

	private int setDropPickedUpItemsOnDespawn(final CommandContext<class_2168> context) {
		boolean value = BoolArgumentType.getBool(context, "value");
		// This setter's result is not checked, so both branches report success and only the
		// wording depends on the value.
		DespawnTweaksServer.getConfig().setDropPickedUpItemsOnDespawn(value);
		if (value)
			context.getSource().method_9226(() -> new TextBuffer()
					.addText("Picked up items will now drop when a mob despawns.").build(), true);
		else
			context.getSource()
					.method_9226(
							() -> new TextBuffer().addText("Picked up items will now not drop when a mob despawns.")
									.build(),
							true);
		return 1;
	}

	private int addMob(final CommandContext<class_2168> context) {
		final String mob = StringArgumentType.getString(context, "mob");
		// A false result is reported as a duplicate, shown in the class_124.field_1061 style.
		if (DespawnTweaksServer.getConfig().addMob(mob))
			context.getSource()
					.method_9226(() -> new TextBuffer().addText("'" + mob + "' added to config.").build(), true);
		else
			context.getSource()
					.method_9226(() -> new TextBuffer()
							.addText("'" + mob + "' is already in the config.", class_124.field_1061).build(), false);
		return 1;
	}

	private int removeMob(final CommandContext<class_2168> context) {
		final String mob = StringArgumentType.getString(context, "mob");
		// A false result is reported as the name being absent from the config.
		if (DespawnTweaksServer.getConfig().removeMob(mob))
			context.getSource()
					.method_9226(() -> new TextBuffer().addText("'" + mob + "' removed from the config.").build(),
							true);
		else
			context.getSource()
					.method_9226(() -> new TextBuffer()
							.addText("'" + mob + "' is not in the config.", class_124.field_1061).build(), true);
		return 1;
	}

	private int addItem(final CommandContext<class_2168> context) {
		final String item = StringArgumentType.getString(context, "item");
		// Same pattern as addMob, applied to the item list.
		if (DespawnTweaksServer.getConfig().addItem(item))
			context.getSource()
					.method_9226(() -> new TextBuffer().addText("'" + item + "' added to config.").build(), true);
		else
			context.getSource()
					.method_9226(() -> new TextBuffer()
							.addText("'" + item + "' is already in the config.", class_124.field_1061).build(), false);
		return 1;
	}

	private int removeItem(final CommandContext<class_2168> context) {
		final String item = StringArgumentType.getString(context, "item");
		if (DespawnTweaksServer.getConfig().removeItem(item))
			context.getSource().method_9226(
					() -> new TextBuffer().addText("'" + item + "' removed from the config.").build(), true);
		else
			context.getSource()
					.method_9226(() -> new TextBuffer()
							.addText("'" + item + "' is not in the config.", class_124.field_1061).build(), true);
		return 1;
	}

	/**
	 * Offers the id of every entry in the entity registry, skipping entries with no id; unlike the
	 * configured-name providers, no prefix filter is applied to what has been typed.
	 */
	private CompletableFuture<Suggestions> suggestMobNames(final CommandContext<class_2168> context,
			final SuggestionsBuilder builder) {
		class_7923.field_41177
				.forEach(entityType -> RegistryHelper.getIdFromEntity(entityType).whenDefined(builder::suggest));
		return builder.buildFuture();
	}

	private CompletableFuture<Suggestions> suggestConfiguredMobNames(final CommandContext<class_2168> context,
			final SuggestionsBuilder builder) {
		// Only names beginning with the text typed so far are offered; for example, typing
		// "minecraft:z" suggests "minecraft:zombie" if that string is in mobsToProcess.
		DespawnTweaksServer.getConfig().mobsToProcess.stream()
				.filter(mobName -> mobName.startsWith(builder.getRemaining())).forEach(builder::suggest);
		return builder.buildFuture();
	}

	private CompletableFuture<Suggestions> suggestItemNames(final CommandContext<class_2168> context,
			final SuggestionsBuilder builder) {
		// Same as suggestMobNames, but over the item registry.
		class_7923.field_41178
				.forEach(item -> RegistryHelper.getIdFromItem(item).whenDefined(builder::suggest));
		return builder.buildFuture();
	}

	private CompletableFuture<Suggestions> suggestConfiguredItemNames(final CommandContext<class_2168> context,
			final SuggestionsBuilder builder) {
		// Removal candidates come from itemsNotToProcess, using the same prefix filter as the mob
		// list.
		DespawnTweaksServer.getConfig().itemsNotToProcess.stream()
				.filter(itemName -> itemName.startsWith(builder.getRemaining())).forEach(builder::suggest);
		return builder.buildFuture();
	}
}
