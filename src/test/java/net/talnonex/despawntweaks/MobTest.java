/*
 * Drives mobs through server ticks to check the despawn timer, the marking and dropping of
 * picked-up items, saving of the timer, registry id lookups and command syncing to players. The
 * despawn time is set to 2 before each test and the timer drops by one every 20 ticks, so a listed
 * mob holding a picked-up item is removed after 40 ticks.
 */
package net.talnonex.despawntweaks;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import net.talnonex.despawntweaks.adaptors.minecraft.ItemHelper;
import net.talnonex.despawntweaks.adaptors.minecraft.RegistryHelper;
import net.talnonex.despawntweaks.commands.DT_Command;
import net.talnonex.despawntweaks.util.DespawnTimerAccessor;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MobTest {
	private MinecraftServer server;
	private class_3218 level;

	@BeforeEach
	void start() throws Exception {
		server = Game.start();
		level = server.method_3847(class_1937.field_25179);
		DespawnTweaksServer.getConfig().setDespawnTime(2);
	}

	private class_1308 spawn(String id) {
		return (class_1308) level.spawn(RegistryHelper.getEntityFromId(id).getOrElse(null));
	}

	/**
	 * With no flags the stack gets no custom data, and one flag is stored under 'other'. Two flags
	 * store the first under 'pickedUp' and ignore the second, so stack("diamond", false, true)
	 * gives pickedUp=false.
	 */
	private static class_1799 stack(String id, boolean... customData) {
		class_1799 stack = new class_1799(RegistryHelper.getItemFromId(id).getOrElse(null));
		if (customData.length > 0) {
			class_2487 tag = new class_2487();
			tag.method_10556(customData.length > 1 ? "pickedUp" : "other", customData[0]);
			stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
		}
		return stack;
	}

	private static class_2487 customData(class_1799 stack) {
		return ItemHelper.getCustomData(stack).getOrElse(null);
	}

	private void ticks(int count) {
		for (int i = 0; i < count; i++) server.method_3748(() -> true);
	}

	/**
	 * Reads the timer through the DespawnTimerAccessor interface that the mob is cast to.
	 */
	private static int timer(class_1308 mob) {
		return ((DespawnTimerAccessor) mob).despawn_Tweaks$getDespawnTimer();
	}

	/**
	 * Equipping through method_24834 adds pickedUp=true to the stick while its existing 'other'
	 * key survives.
	 */
	@Test
	void aPickedUpStackIsMarkedAndKeepsItsCustomData() {
		class_1799 stick = stack("stick", true);
		spawn("minecraft:zombie").method_24834(class_1304.field_6173, stick);
		assertEquals(true, customData(stick).method_10580("pickedUp").method_68606().get());
		assertEquals(true, customData(stick).method_10580("other").method_68606().get());
	}

	/**
	 * The timer starts at the configured 2: after 20 ticks it is 1 and the mob is still persistent
	 * and present; at 40 ticks it reaches zero and the mob is removed.
	 */
	@Test
	void aPersistentListedMobCountsDownEveryTwentyTicksThenDespawns() {
		class_1308 zombie = spawn("minecraft:zombie");
		zombie.method_24834(class_1304.field_6173, stack("stick"));
		ticks(20);
		assertEquals(1, timer(zombie));
		assertTrue(zombie.method_5947() && !zombie.removed);
		ticks(20);
		assertTrue(zombie.removed);
	}

	/**
	 * After 60 ticks, enough for three decrements, all three keep timer 2: one zombie has a custom
	 * name, the cow is not in the default mob list, and the husk also holds the diamond just made
	 * an exempt item.
	 */
	@Test
	void namedUnlistedAndExemptItemMobsStayPersistent() {
		DespawnTweaksServer.getConfig().addItem("minecraft:diamond");
		class_1308 named = spawn("minecraft:zombie");
		named.customName = "Bob";
		class_1308 cow = spawn("minecraft:cow");
		class_1308 holder = spawn("minecraft:husk");
		for (class_1308 mob : List.of(named, cow, holder)) mob.method_24834(class_1304.field_6173, stack("stick"));
		holder.method_24834(class_1304.field_6171, stack("diamond"));
		ticks(60);
		for (class_1308 mob : List.of(named, cow, holder)) assertTrue(mob.method_5947() && !mob.removed && timer(mob) == 2);
	}

	/**
	 * The zombie picks up a stick with other=true, dirt and a diamond with the vanishing curse,
	 * and is handed a diamond marked pickedUp=false without picking it up. Only the stick and the
	 * dirt drop: the stick loses pickedUp but keeps 'other', and customData gives null for the
	 * dirt.
	 */
	@Test
	void aDespawningMobDropsItsPickedUpItemsUnmarkedButNotVanishingOrFalseOnes() {
		class_1308 zombie = spawn("minecraft:zombie");
		class_1799 stick = stack("stick", true);
		class_1799 vanishing = stack("diamond");
		vanishing.method_57379(class_9334.field_49633, new class_9304(List.of("minecraft:vanishing_curse")));
		zombie.method_24834(class_1304.field_6173, stick);
		zombie.method_24834(class_1304.field_6171, stack("dirt"));
		zombie.method_24834(class_1304.field_6169, vanishing);
		zombie.method_5673(class_1304.field_6174, stack("diamond", false, true));
		ticks(40);
		assertTrue(zombie.removed);
		assertEquals(2, level.dropped.size());
		assertTrue(level.dropped.remove(stick));
		assertNull(customData(stick).method_10580("pickedUp"));
		assertEquals(true, customData(stick).method_10580("other").method_68606().get());
		assertNull(customData(level.dropped.get(0)));

		// With drops off, the husk's picked-up stick goes away with it, so the list still holds
		// only the dirt left from the first half.
		DespawnTweaksServer.getConfig().setDropPickedUpItemsOnDespawn(false);
		class_1308 husk = spawn("minecraft:husk");
		husk.method_24834(class_1304.field_6173, stack("stick"));
		ticks(40);
		assertTrue(husk.removed);
		assertEquals(1, level.dropped.size());
	}

	/**
	 * The enderman is still present after 20 ticks (timer 1). After 60 ticks it is gone and holds
	 * no block, and despite the extra ticks exactly one item of the block's kind was dropped.
	 */
	@Test
	void anEndermanKeepsItsBlockUntilItsTimerRunsOutThenDropsItOnce() {
		class_1560 enderman = (class_1560) spawn("minecraft:enderman");
		class_2680 dirt = new class_2680(new class_2248(RegistryHelper.getItemFromId("dirt").getOrElse(null)));
		enderman.method_7032(dirt);
		ticks(20);
		assertFalse(enderman.removed);
		ticks(40);
		assertTrue(enderman.removed);
		assertNull(enderman.method_7027());
		assertEquals(1, level.dropped.size());
		assertSame(dirt.method_26204().method_8389(), level.dropped.get(0).method_7909());
	}

	/**
	 * Death, not despawning, also drops the picked-up stick, and customData gives null for it.
	 */
	@Test
	void aDyingMobDropsItsPickedUpItemsUnmarked() {
		class_1308 zombie = spawn("minecraft:zombie");
		zombie.method_24834(class_1304.field_6173, stack("stick"));
		zombie.die(new class_1282());
		assertEquals(1, level.dropped.size());
		assertNull(customData(level.dropped.get(0)));
	}

	/**
	 * After one decrement the save holds only DespawnTimer=1; reading it back restores 1, and
	 * reading data without the key falls back to the configured 2.
	 */
	@Test
	void theTimerIsSavedAndReadBackAndAMissingKeyGivesTheConfiguredTime() {
		class_1308 zombie = spawn("minecraft:zombie");
		zombie.method_24834(class_1304.field_6173, stack("stick"));
		ticks(20);
		class_11372 saved = new class_11372();
		zombie.method_5652(saved);
		assertEquals(Map.of("DespawnTimer", 1), saved.values);
		class_1308 loaded = spawn("minecraft:zombie");
		loaded.method_24834(class_1304.field_6173, stack("stick"));
		loaded.method_5749(new class_11368(saved.values));
		assertEquals(1, timer(loaded));
		loaded.method_5749(new class_11368(Map.of()));
		assertEquals(2, timer(loaded));
	}

	/**
	 * Bare names get the minecraft namespace, ids resolve both ways, and ids not in the registry
	 * give None, read here as null.
	 */
	@Test
	void registryIdsResolveWithAndWithoutTheNamespace() {
		class_1299<?> zombie = RegistryHelper.getEntityFromId("zombie").getOrElse(null);
		assertSame(zombie, RegistryHelper.getEntityFromId("minecraft:zombie").getOrElse(null));
		assertEquals("minecraft:zombie", RegistryHelper.getIdFromEntity(zombie).getOrElse(null));
		class_1792 stick = RegistryHelper.getItemFromId("minecraft:stick").getOrElse(null);
		assertEquals("minecraft:stick", RegistryHelper.getIdFromItem(stick).getOrElse(null));
		assertSame(stick, RegistryHelper.getItemFromId("stick").getOrElse(null));
		assertNull(RegistryHelper.getEntityFromId("minecraft:dragon").getOrElse(null));
		assertNull(RegistryHelper.getItemFromId("apple").getOrElse(null));
	}

	/**
	 * A level 2 player receives the despawntweaks command list. After method_3782 stops the
	 * server, a new call leaves the emptied list untouched, so nothing is sent.
	 */
	@Test
	void updatePlayersSendsTheCommandsToEveryPlayerOnlyWhileAServerRuns() {
		class_3222 op = new class_3222(new class_2168(2, t -> { }));
		server.method_3760().method_14571().add(op);
		DT_Command.updatePlayers();
		assertEquals(List.of("despawntweaks"), op.commands);
		op.commands = List.of();
		server.method_3782();
		DT_Command.updatePlayers();
		assertEquals(List.of(), op.commands);
	}
}
