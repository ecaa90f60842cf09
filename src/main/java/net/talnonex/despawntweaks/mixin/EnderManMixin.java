/*
 * Mixin into the enderman class. Once the despawn timer that MobMixin keeps on every mob reaches
 * zero, a carried block no longer counts when method_17326 decides whether the enderman may
 * despawn.
 */
package net.talnonex.despawntweaks.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import net.minecraft.class_1299;
import net.minecraft.class_1560;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_2680;
import net.minecraft.class_5354;
import net.talnonex.despawntweaks.util.DespawnTimerAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_1560.class)
public abstract class EnderManMixin extends class_1588 implements class_5354, DespawnTimerAccessor {

	@Unique
	private class_1560 self() {
		// Cast through Object so the compiler accepts converting the mixin type to the class it is
		// merged into.
		return (class_1560) (Object) this;
	}

	protected EnderManMixin(final class_1299<? extends class_1588> entityType, final class_1937 level) {
		super(entityType, level);
	}

	/**
	 * Once the despawn timer has run out, a carried block no longer keeps the
	 * enderman from despawning.
	 */
	@ModifyExpressionValue(method = "method_17326()Z", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1560;method_7027()Lnet/minecraft/class_2680;"))
	private class_2680 replacePersistenceCondition(class_2680 original) {
		// Returning null makes method_17326 see no carried block. A timer of exactly zero already
		// counts as expired, and while it is positive the original state passes through unchanged.
		return despawn_Tweaks$getDespawnTimer() <= 0
				? null
				: original;
	}
}
