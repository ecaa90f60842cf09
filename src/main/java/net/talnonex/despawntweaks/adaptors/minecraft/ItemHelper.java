/*
 * Reads the custom-data compound of an item stack and looks up one key inside it. The one-argument
 * form yields none when the stack has no field_49628 value. The two-argument form builds on it and
 * yields both the tag under the key and the whole compound, so a caller can test the value and
 * later rewrite the compound, as DespawnTweaksHelper does.
 */
package net.talnonex.despawntweaks.adaptors.minecraft;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2520;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.talnonex.libs.core.tuple.Pair;
import net.talnonex.libs.core.tuple.Tuple;
import net.talnonex.libs.func.For;
import net.talnonex.libs.func.collection.HList;
import net.talnonex.libs.func.option.Option;

public final class ItemHelper {

    public static Option<class_2487> getCustomData(class_1799 item) {
        return Option.of(item.method_58694(class_9334.field_49628))
                .map(class_9279::method_57461);
    }

    /**
     * A compound holding pickedUp gives the pair (that tag, the compound); a missing key or a
     * missing compound gives none.
     */
    public static Option<Pair<class_2520, class_2487>> getCustomData(class_1799 item, String tag) {
        return For.start(getCustomData(item))
                .flatMap(cdt -> Option.of(cdt.method_10580(tag)))
                .yield((t, hlist) -> Tuple.Tuple(t, HList.$1(hlist)));
    }

}
