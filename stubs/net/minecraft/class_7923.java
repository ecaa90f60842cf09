// Stand-in for Minecraft (see README).
package net.minecraft;

/** Registries: entity types (the mod's default list, a cow and an enderman) and a few items, dirt a block item. */
public final class class_7923 {
	public static final class_2378<class_1299<?>> field_41177 = new class_2378<>();
	public static final class_2378<class_1792> field_41178 = new class_2378<>();

	static {
		for (String id : new String[] {"zombie", "husk", "drowned", "skeleton", "stray", "bogged", "piglin", "zombified_piglin", "cow"})
			field_41177.register(id, new class_1299<class_1308>(class_1308::new));
		field_41177.register("enderman", new class_1299<class_1560>(class_1560::new));
		for (String id : new String[] {"stick", "diamond", "dirt"})
			field_41178.register(id, new class_1792());
	}
}
