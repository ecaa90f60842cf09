/*
 * Declares one getter that returns a despawn timer as an int.
 */
package net.talnonex.despawntweaks.util;

public interface DespawnTimerAccessor {
    int despawn_Tweaks$getDespawnTimer();
}
