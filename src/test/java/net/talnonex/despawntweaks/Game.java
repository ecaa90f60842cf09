package net.talnonex.despawntweaks;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_2168;
import net.minecraft.class_5250;
import net.minecraft.server.MinecraftServer;

final class Game {
	static final Path CONFIG = Path.of("config", "despawn-tweaks.json");

	/** The default settings, then a new server that has loaded and runs. */
	static MinecraftServer start() throws Exception {
		Files.deleteIfExists(CONFIG);
		DespawnTweaksServer.configManager.reload();
		MinecraftServer server = new MinecraftServer();
		server.start();
		return server;
	}

	/** The one reply to a command run by a source of the given permission level. */
	static class_5250 run(MinecraftServer server, int level, String command) throws CommandSyntaxException {
		class_5250[] reply = new class_5250[1];
		server.method_3734().method_9235().execute(command, new class_2168(level, text -> reply[0] = (class_5250) text));
		return reply[0];
	}
}
