/*
 * Tests the despawntweaks command on a fresh server with default config per test: its replies, the
 * saved file, argument checks, suggestions, permission levels and the order of server lifecycle
 * events. The run, red and suggest helpers all go through the server's dispatcher with a level 4
 * source.
 */
package net.talnonex.despawntweaks;

import static net.talnonex.despawntweaks.Game.CONFIG;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import net.talnonex.despawntweaks.adaptors.minecraft.events.MinecraftServerEvents;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CommandTest {
	private MinecraftServer server;

	/**
	 * Game.start deletes the config file and reloads before building the server, so every test
	 * begins from the defaults.
	 */
	@BeforeEach
	void start() throws Exception {
		server = Game.start();
	}

	private String run(String command) throws CommandSyntaxException {
		return Game.run(server, 4, command).getString();
	}

	/**
	 * Only the formatting of the reply's first sibling is compared, by identity, with
	 * class_124.field_1061; formatting on later parts is not checked.
	 */
	private boolean red(String command) throws CommandSyntaxException {
		return ((class_5250) Game.run(server, 4, command).siblings.get(0)).format == class_124.field_1061;
	}

	private List<String> suggest(String line) {
		CommandDispatcher<class_2168> dispatcher = server.method_3734().method_9235();
		// Parses the partial line, then asks for completions of its last word; a trailing space
		// leaves an empty word, which every candidate matches.
		return dispatcher.getCompletionSuggestions(dispatcher.parse(line, new class_2168(4, t -> { }))).join().getList();
	}

	@Test
	void setDespawnTimeSavesAndANegativeTimeDoesNotParse() throws Exception {
		assertEquals("Despawn time now '300' seconds.", run("despawntweaks setDespawnTime 300"));
		// -5 is below the argument's minimum, so parsing throws before the command runs, and the
		// file check that follows still finds 300.
		assertThrows(CommandSyntaxException.class, () -> run("despawntweaks setDespawnTime -5"));
		assertTrue(Files.readString(CONFIG).contains("\"despawnTime\": 300"));
	}

	@Test
	void dropPickedUpItemsOnDespawnIsSet() throws Exception {
		assertEquals("Picked up items will now not drop when a mob despawns.", run("despawntweaks dropPickedUpItemsOnDespawn false"));
		assertFalse(DespawnTweaksServer.getConfig().dropPickedUpItemsOnDespawn());
	}

	@Test
	void mobsAndItemsAreAddedAndRemovedWithRedRepliesOnMisses() throws Exception {
		assertEquals("'minecraft:cow' added to config.", run("despawntweaks addMob minecraft:cow"));
		assertTrue(Files.readString(CONFIG).contains("minecraft:cow"));
		// Adding a mob that is already listed, or removing one that no longer is, answers with the
		// red formatting instead of a success line.
		assertTrue(red("despawntweaks addMob minecraft:cow"));
		assertEquals("'minecraft:cow' removed from the config.", run("despawntweaks removeMob minecraft:cow"));
		assertTrue(red("despawntweaks removeMob minecraft:cow"));
		assertEquals("'minecraft:stick' added to config.", run("despawntweaks addItem minecraft:stick"));
		assertTrue(red("despawntweaks addItem minecraft:stick"));
		assertEquals("'minecraft:stick' removed from the config.", run("despawntweaks removeItem minecraft:stick"));
		assertEquals("'minecraft:stick' is not in the config.", run("despawntweaks removeItem minecraft:stick"));
		assertFalse(Files.readString(CONFIG).contains("minecraft:stick"));
	}

	@Test
	void addSuggestsTheRegistryAndRemoveTheConfiguredIdsTyped() throws Exception {
		// The empty word after the space matches every registered entity id, giving 10, and items
		// come back in the exact registry order the list asserts.
		assertEquals(10, suggest("despawntweaks addMob ").size());
		assertEquals(List.of("minecraft:stick", "minecraft:diamond", "minecraft:dirt"), suggest("despawntweaks addItem "));
		// Only configured mob ids starting with 'minecraft:zo' are offered; they are sorted first
		// because their order is not asserted.
		assertEquals(List.of("minecraft:zombie", "minecraft:zombified_piglin"), suggest("despawntweaks removeMob minecraft:zo").stream().sorted().toList());
		run("despawntweaks addItem minecraft:stick");
		run("despawntweaks addItem minecraft:dirt");
		// With stick and dirt both configured, the prefix 'minecraft:s' keeps stick and drops
		// dirt.
		assertEquals(List.of("minecraft:stick"), suggest("despawntweaks removeItem minecraft:s"));
	}

	@Test
	void reloadReadsAnEditedFile() throws Exception {
		// Swaps the default 1800 for 77 in the file itself, so only a reload can make the setting
		// read 77.
		Files.writeString(CONFIG, Files.readString(CONFIG).replace("1800", "77"));
		assertEquals("Reloading config from file...", run("despawntweaks reload"));
		assertEquals(77, DespawnTweaksServer.getConfig().despawnTime());
	}

	@Test
	void aSourceBelowLevelTwoCannotRunTheCommand() throws Exception {
		// At level 1 the requirement hides the command node, so parsing finds no usable child and
		// execute throws; a level 2 source gets a reply.
		assertThrows(CommandSyntaxException.class, () -> Game.run(server, 1, "despawntweaks reload"));
		assertNotNull(Game.run(server, 2, "despawntweaks reload"));
	}

	@Test
	void serverEventsFireInOrderAndTheServerIsKnownOnceReady() {
		List<String> seen = new ArrayList<>();
		MinecraftServer next = new MinecraftServer();
		MinecraftServerEvents.register(new MinecraftServerEvents() {
			private void see(String event, MinecraftServer s) {
				// Events from other servers are ignored; each entry is the event name followed by
				// whether DespawnTweaksServer holds this server at that moment.
				if (s == next) seen.add(event + (DespawnTweaksServer.getMinecraftServer().getOrElse(null) == next));
			}
			@Override public void onTick(MinecraftServer s) { see("tick", s); }
			@Override public void onServerReady(MinecraftServer s) { see("ready", s); }
			@Override public void onServerLoaded(MinecraftServer s) { see("loaded", s); }
			@Override public void onServerLoadedWorlds(MinecraftServer s) { see("worlds", s); }
			@Override public void onServerClosed(MinecraftServer s) { see("closed", s); }
			@Override public void onServerDoneClosing(MinecraftServer s) { see("done", s); }
		});
		next.start();
		next.method_3748(() -> true);
		next.method_3748(() -> true);
		next.method_3782();
		// Loaded and worlds fire before the server is recorded (false), ready records it, both
		// ticks and closed still see it, and done fires once it is no longer the recorded server.
		assertEquals(List.of("loadedfalse", "worldsfalse", "readytrue", "ticktrue", "ticktrue", "closedtrue", "donefalse"), seen);
	}
}
