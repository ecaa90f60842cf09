/*
 * Decides whether a mob qualifies for despawn handling and drops the equipment it picked up.
 * shouldProcess runs a callback only when four checks pass in order: method_16914 returns false,
 * the mob is persistent, its entity id is in the configured mobsToProcess set, and none of its
 * picked-up items has an id in itemsNotToProcess. A picked-up item is a stack in any equipment
 * slot whose custom data holds a "pickedUp" key. dropPickedUpItems drops the stacks whose flag is
 * true, strips the flag through dropItem and empties their slots.
 */
package net.talnonex.despawntweaks;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1560;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.talnonex.despawntweaks.adaptors.minecraft.ItemHelper;
import net.talnonex.despawntweaks.adaptors.minecraft.RegistryHelper;
import net.talnonex.libs.core.tuple.Pair;
import net.talnonex.libs.core.tuple.Tuple;
import net.talnonex.libs.func.For;
import net.talnonex.libs.func.collection.HList;
import net.talnonex.libs.func.option.Option;
import net.talnonex.libs.func.option.Some;

public final class DespawnTweaksHelper {

    /**
     * The callback is the only outcome, and each failed check returns silently, so a caller cannot
     * tell which check stopped it.
     */
    public static void shouldProcess(class_1308 mob, Runnable fn) {
        if (mob.method_16914()) return;
        if (!isPersistent(mob)) return;
        if (!isMobToProcess(mob)) return;
        if (hasItemNotToProcess(mob)) return;
        fn.run();
    }

    /**
     * Collects a (stack, slot) pair for every slot in class_1304.values() whose stack has a
     * "pickedUp" key, whatever that key's value is, so the set may be empty.
     */
    private static Set<Pair<class_1799, class_1304>> getPickedUpItems(class_1308 mob) {

        Set<Pair<class_1799, class_1304>> pickedUpItems = new HashSet<>();

        for (class_1304 slot : class_1304.values()) {

            class_1799 stack = mob.method_6118(slot);

            ItemHelper.getCustomData(stack, "pickedUp").whenDefined(() -> {
                pickedUpItems.add(Tuple.Tuple(stack, slot));
            });

        }

        return pickedUpItems;

    }

    public static void dropPickedUpItems(class_1308 mob) {

        for (Pair<class_1799, class_1304> itemData : getPickedUpItems(mob)) {

            For.start(itemData)
                    .flatMap(t -> ItemHelper.getCustomData(t._1(), "pickedUp"))
                    .flatMap(tags -> Option.of(tags._1().method_68606()))
                    .uyield((pickedUp, hlist) -> {

                        // getPickedUpItems also returns items whose "pickedUp" key is false, so
                        // they are filtered out here and stay equipped.
                        if (!pickedUp) return;

                        class_2487 cdt = HList.$1(hlist)._2();
                        class_1799 item = itemData._1();

                        // items carrying the curse of vanishing are not dropped
                        if (item.method_58694(class_9334.field_49633).toString().contains("vanishing_curse")) return;

                        dropItem(mob, item, Some.Some(cdt));

                        // The slot is overwritten with class_1799.field_8037 only after the drop,
                        // so an item skipped above is never removed.
                        mob.method_5673(itemData._2(), class_1799.field_8037);

                    });

        }

    }

    public static void dropItem(class_1308 mob, class_1799 item, Option<class_2487> ocdt) {

        ocdt.whenDefined(cdt -> {

            // Removing the flag before spawning means the dropped stack no longer counts as picked
            // up; if the compound is then empty, the field_49628 entry is cleared instead of
            // storing an empty compound.
            cdt.method_10551("pickedUp");

            if (cdt.method_33133()) {
                item.method_57381(class_9334.field_49628);
            } else {
                item.method_57379(class_9334.field_49628, class_9279.method_57456(cdt));
            }

        });

        // When getMinecraftServer yields none, nothing is spawned, but the flag above has already
        // been stripped from the stack.
        DespawnTweaksServer.getMinecraftServer()
                .map(server -> server.method_3847(mob.method_73183().method_27983()))
                .whenDefined(loc -> mob.method_5775(loc, item));

    }

    // endermen count as persistent while they carry a block
    private static boolean isPersistent(class_1308 mob) {
        return mob instanceof class_1560 e ? e.method_7027() != null : mob.method_5947();
    }

    private static boolean isMobToProcess(class_1308 mob) {
        return DespawnTweaksServer.getConfig().mobsToProcess
                .contains(RegistryHelper.getIdFromEntity(mob.method_5864()).getOrElse(""));
    }

    /**
     * Returns true on the first picked-up item whose registry id is listed; an item with no id
     * falls back to the empty string for the lookup.
     */
    private static boolean hasItemNotToProcess(class_1308 mob) {
        for (Pair<class_1799, class_1304> itemData : getPickedUpItems(mob)) {
            if (DespawnTweaksServer.getConfig().itemsNotToProcess
                    .contains(RegistryHelper.getIdFromItem(itemData._1().method_7909()).getOrElse(""))) {
                return true;
            }
        }
        return false;
    }

}
