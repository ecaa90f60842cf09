/*
 * Contract for classes that register commands on a Brigadier dispatcher, plus a static helper that
 * acts on every player of the current server.
 */
package net.talnonex.despawntweaks.commands;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_2168;
import net.talnonex.despawntweaks.DespawnTweaksServer;

public interface DT_Command {
	void register(final CommandDispatcher<class_2168> dispatcher);

	/**
	 * Does nothing while no server is defined; otherwise hands each player to
	 * method_3734().method_9241.
	 */
	static void updatePlayers() {
		DespawnTweaksServer.getMinecraftServer().whenDefined(server -> server.method_3760().method_14571()
				.forEach(player -> server.method_3734().method_9241(player)));
	}
}
