/*
 * Mod entry point that holds the shared server reference, the configuration and the list of
 * commands. The static initializer subscribes the single SELF instance to server events, and
 * onInitialize loads the commands package through a class loader. onServerLoaded then stores the
 * server and registers each collected command with server.method_3734().method_9235(). Commands
 * added through registerCommand after that call are not registered, because the list is walked
 * only there.
 */
package net.talnonex.despawntweaks;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.minecraft.server.MinecraftServer;
import net.talnonex.despawntweaks.adaptors.minecraft.events.MinecraftServerEvents;
import net.talnonex.despawntweaks.commands.DT_Command;
import net.talnonex.despawntweaks.util.ConfigManager;
import net.talnonex.libs.func.option.None;
import net.talnonex.libs.func.option.Option;
import net.talnonex.libs.func.option.Some;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DespawnTweaksServer implements ModInitializer, MinecraftServerEvents {

    /**
     * Events are delivered to SELF rather than to the instance the mod loader creates, which is
     * why the state that onServerLoaded writes is static.
     */
    private static final DespawnTweaksServer SELF = new DespawnTweaksServer();
    private static final String MOD_ID = "despawn-tweaks";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private static final List<DT_Command> commands = new ArrayList<>();

    static {
        MinecraftServerEvents.register(SELF);
    }

    public static void registerCommand(DT_Command c) {
        commands.add(c);
    }

    @Override
    public void onInitialize() {
        new net.talnonex.libs.core.classloading.ClassLoader("net.talnonex.despawntweaks.commands").load();
    }

    private static Option<MinecraftServer> minecraftServer = None.None();

    public static Option<MinecraftServer> getMinecraftServer() {
        // Yields none until onServerLoaded has run, and also while the stored server fails
        // method_3820, so callers such as dropItem skip their work then.
        return minecraftServer.filter(MinecraftServer::method_3820);
    }

    public static final ConfigManager<DespawnTweaksSettings> configManager = new ConfigManager<>(MOD_ID, DespawnTweaksSettings.class);

    public static DespawnTweaksSettings getConfig() {
        return configManager.getConfig();
    }

    @Override
    public void onServerLoaded(MinecraftServer server) {
        minecraftServer = Some.Some(server);
        commands.forEach(c -> c.register(server.method_3734().method_9235()));
    }

}
