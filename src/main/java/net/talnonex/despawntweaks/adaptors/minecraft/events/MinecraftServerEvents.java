/*
 * Event hub for server lifecycle callbacks: six static Event fields shared by every implementer,
 * plus default no-op handlers. An implementer overrides only the hooks it needs and then calls
 * register. register subscribes all six methods, so the no-op defaults are subscribed as well.
 */
package net.talnonex.despawntweaks.adaptors.minecraft.events;

import net.minecraft.server.MinecraftServer;
import net.talnonex.libs.core.Event;

public interface MinecraftServerEvents {

    public static final Event<MinecraftServer> onTick = new Event<>();
    public static final Event<MinecraftServer> onServerReady = new Event<>();
    public static final Event<MinecraftServer> onServerLoaded = new Event<>();
    public static final Event<MinecraftServer> onServerLoadedWorlds = new Event<>();
    public static final Event<MinecraftServer> onServerClosed = new Event<>();
    public static final Event<MinecraftServer> onServerDoneClosing = new Event<>();

    /**
     * The method references are bound to the given instance, so dispatch follows that instance's
     * overrides; DespawnTweaksServer calls this from its static initializer with SELF.
     */
    public static void register(MinecraftServerEvents instance) {
        onTick.register(instance::onTick);
        onServerReady.register(instance::onServerReady);
        onServerLoaded.register(instance::onServerLoaded);
        onServerLoadedWorlds.register(instance::onServerLoadedWorlds);
        onServerClosed.register(instance::onServerClosed);
        onServerDoneClosing.register(instance::onServerDoneClosing);
    }

    default void onTick(MinecraftServer server) {}
    default void onServerReady(MinecraftServer server) {}
    default void onServerLoaded(MinecraftServer server) {}
    default void onServerLoadedWorlds(MinecraftServer server) {}
    default void onServerClosed(MinecraftServer server) {}
    default void onServerDoneClosing(MinecraftServer server) {}

}
