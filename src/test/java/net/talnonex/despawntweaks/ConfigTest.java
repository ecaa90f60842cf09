/*
 * Checks the config file round trip: a missing file is written with defaults, and an accepted
 * setter saves at once. Refused changes and an unreadable file leave the file untouched while the
 * last or default values stay in effect.
 */
package net.talnonex.despawntweaks;

import static net.talnonex.despawntweaks.Game.CONFIG;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class ConfigTest {
	@Test
	void fileHoldsDefaultsThenSavedValuesAndRefusedChangesSaveNothing() throws Exception {
		Files.deleteIfExists(CONFIG);
		DespawnTweaksServer.configManager.reload();
		assertTrue(Files.readString(CONFIG).contains("\"despawnTime\": 1800"));
		DespawnTweaksSettings settings = DespawnTweaksServer.getConfig();
		assertTrue(settings.setDespawnTime(42));
		String saved = Files.readString(CONFIG);
		assertTrue(saved.contains("\"despawnTime\": 42"));
		// A negative time and a mob already in the default list are both refused with false and
		// write nothing, so the file still equals the saved text and the time stays 42.
		assertFalse(settings.setDespawnTime(-1));
		assertFalse(settings.addMob("minecraft:zombie"));
		assertEquals(saved, Files.readString(CONFIG));
		assertEquals(42, settings.despawnTime());
	}

	@Test
	void brokenOrEmptyFileGivesDefaultsAndIsLeftAsItWas() throws Exception {
		Files.writeString(CONFIG, "{ broken");
		DespawnTweaksServer.configManager.reload();
		assertEquals(1800, DespawnTweaksServer.getConfig().despawnTime());
		// The broken text is left in place rather than overwritten with defaults.
		assertEquals("{ broken", Files.readString(CONFIG));
		Files.writeString(CONFIG, "");
		DespawnTweaksServer.configManager.reload();
		assertEquals(1800, DespawnTweaksServer.getConfig().despawnTime());
	}
}
