/*
 * Converts between string ids and registry entries: field_41177 serves entity types and
 * field_41178 serves items. Each lookup result is wrapped in Option, and every string id is first
 * turned into a location by getLocation.
 */
package net.talnonex.despawntweaks.adaptors.minecraft;

import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.talnonex.libs.func.option.Option;

public final class RegistryHelper {

    public static Option<class_1299<?>> getEntityFromId(String id) {
        return Option.of(class_7923.field_41177.method_10223(getLocation(id))
                .map(class_6880.class_6883::comp_349));
    }

    /**
     * DespawnTweaksHelper matches mobs against mobsToProcess with this string, so it must equal
     * the form stored in the settings.
     */
    public static Option<String> getIdFromEntity(class_1299<?> entity) {
        return Option.of(class_7923.field_41177.method_10221(entity))
                .map(class_2960::toString);
    }

    public static Option<class_1792> getItemFromId(String id) {
        return Option.of(class_7923.field_41178.method_46746(class_5321.method_29179(class_7924.field_41197, getLocation(id))))
                .map(class_6880.class_6883::comp_349);
    }

    public static Option<String> getIdFromItem(class_1792 item) {
        return Option.of(class_7923.field_41178.method_10221(item))
                .map(class_2960::toString);
    }

    /**
     * Strings containing ':' are parsed by method_60654 and all others are passed to method_60656;
     * the choice depends only on whether the colon is present.
     */
    private static class_2960 getLocation(String id) {
        return id.contains(":") ? class_2960.method_60654(id) : class_2960.method_60656(id);
    }

}
