/*
 * Configuration object that DespawnTweaksServer.configManager persists: a despawn time, a drop
 * toggle and two sets of ids. Every mutator validates its input, changes the field and then writes
 * the whole object through save. A mutator that would change nothing returns false without saving.
 */
package net.talnonex.despawntweaks;

import java.util.Arrays;
import java.util.HashSet;

public final class DespawnTweaksSettings {
    private final int version = 1;
    /**
     * setDespawnTime rejects negative values but accepts 0.
     */
    private int despawnTime = 1800;
    private boolean dropPickedUpItemsOnDespawn = true;
    public final HashSet<String> itemsNotToProcess = new HashSet<>();
    /**
     * Entries are matched by exact string equality against the id strings that RegistryHelper
     * produces, and these defaults show the expected form.
     */
    public final HashSet<String> mobsToProcess = new HashSet<>(Arrays.asList(
            "minecraft:zombie",
            "minecraft:husk",
            "minecraft:drowned",
            "minecraft:skeleton",
            "minecraft:stray",
            "minecraft:bogged",
            "minecraft:piglin",
            "minecraft:zombified_piglin",
            "minecraft:enderman"

    ));

    public int despawnTime() {
        return despawnTime;
    }
    public boolean dropPickedUpItemsOnDespawn() {
        return dropPickedUpItemsOnDespawn;
    }

    public boolean setDespawnTime(int time) {
        if (time < 0) return false;
        despawnTime = time;
        return save();
    }

    public boolean setDropPickedUpItemsOnDespawn(boolean value) {
        dropPickedUpItemsOnDespawn = value;
        return save();
    }

    public boolean addMob(String mob) {
        // A duplicate add, or a remove of an absent entry, returns false and skips the write.
        if (mobsToProcess.contains(mob)) return false;
        mobsToProcess.add(mob);
        return save();
    }

    public boolean removeMob(String mob) {
        if (!mobsToProcess.contains(mob)) return false;
        mobsToProcess.remove(mob);
        return save();
    }

    public boolean addItem(String item) {
        if (itemsNotToProcess.contains(item)) return false;
        itemsNotToProcess.add(item);
        return save();
    }

    public boolean removeItem(String item) {
        if (!itemsNotToProcess.contains(item)) return false;
        itemsNotToProcess.remove(item);
        return save();
    }

    /**
     * Always returns true, so the boolean from each mutator reports only whether anything changed.
     */
    public boolean save() {
        DespawnTweaksServer.configManager.save(this);
        return true;
    }

}
