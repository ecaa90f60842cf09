package net.talnonex.despawntweaks.mixin;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1560;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.talnonex.despawntweaks.DespawnTweaksHelper;
import net.talnonex.despawntweaks.DespawnTweaksServer;
import net.talnonex.despawntweaks.util.DespawnTimerAccessor;
import net.talnonex.libs.func.For;
import net.talnonex.libs.func.option.None;
import net.talnonex.libs.func.option.Option;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1308.class)
public abstract class MobMixin extends class_1309 implements DespawnTimerAccessor {

	@Shadow
	private boolean field_6200;

	/**
	 * Taken from the config when the mob is built; changing the despawn time later does not affect
	 * existing mobs.
	 */
	@Unique
	private int despawnTimer = DespawnTweaksServer.getConfig().despawnTime();

	@Override
	public int despawn_Tweaks$getDespawnTimer() {
		return despawnTimer;
	}

	/**
	 * Spreads checks across ticks: an offset of 7 checks at field_6012 = 13, 33, 53, and so on.
	 */
	@Unique // A value representing the mob's random offset in the 20 tick cycle
	private final int despawnCheckOffset = field_5974.method_43048(20);

	@Unique
	private class_1308 self() {
		return (class_1308) (Object) this;
	}

	protected MobMixin(final class_1299<? extends class_1309> entityType, final class_1937 level) {
		super(entityType, level);
	}

	/**
	 * This injects into any time one of the mob's equipment slots are set.
	 * The item is marked as picked up in its custom data.
	 */
	@Inject(method = "method_24834(Lnet/minecraft/class_1304;Lnet/minecraft/class_1799;)V", at = @At("TAIL"))
	private void setItemSlotAndDropWhenKilled(final class_1304 equipmentSlot, final class_1799 itemStack,
			final CallbackInfo ci) {
		
		// Starts from the custom data already on the slot when present, else an empty compound, so
		// other keys are kept alongside pickedUp.
		final class_2487 nbt = Option.of(self().method_6118(equipmentSlot).method_58694(class_9334.field_49628)).fold(
				class_9279::method_57461,
				class_2487::new
				);
		nbt.method_10556("pickedUp", true);
		itemStack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
	}

	@Inject(method = "method_5982()V", at = @At("HEAD"))
	private void checkDespawn(final CallbackInfo info) {
		// The timer drops by 1 per 20 ticks: a despawn time of 300 gives 300 checks, or 6000
		// ticks.
		if ((field_6012 + despawnCheckOffset) % 20 != 0) {
			// Don't check for despawning so often
			return;
		}
		DespawnTweaksHelper.shouldProcess(self(), () -> {
			despawnTimer--;
			// The timer keeps falling below zero on later checks; field_6200 stays false from the
			// check that reaches 0.
			field_6200 = despawnTimer > 0;
		});
	}

	/**
	 * Point where the mob despawns
	 */
	@Redirect(method = "method_5982()V", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1308;method_31472()V"))
	private void checkDespawnDropItems(final class_1308 mob) {
	
		// This redirect replaces the one despawn call, so every branch must still call
		// method_31472 or the mob is never removed.
		if (!DespawnTweaksServer.getConfig().dropPickedUpItemsOnDespawn())
			// Don't drop items when despawning if not specified in config
			mob.method_31472();
		else if (mob instanceof class_1560 enderman) {
			// Endermen drop only their carried block, not picked-up items; clearing it afterwards
			// stops the same block dropping twice.
			For.start(Option.of(enderman.method_7027()))
					.map(state -> state.method_26204().method_8389())
					.uyield(item -> {
						DespawnTweaksHelper.dropItem(enderman, new class_1799(item), None.None());
						enderman.method_7032(null);
					});
			mob.method_31472();
		} else {
			DespawnTweaksHelper.dropPickedUpItems(self());
			mob.method_31472();
		}
	}

	/**
	 * Injects at the beginning of the drop loot table method,
	 * any items that were picked up are dropped.
	 */
	@Inject(method = "method_6099(Lnet/minecraft/class_3218;Lnet/minecraft/class_1282;Z)V", at = @At("HEAD"))
	private void onDropFromLootTable(final CallbackInfo ci) {
		DespawnTweaksHelper.dropPickedUpItems(self());
	}

	@Inject(method = "method_5652(Lnet/minecraft/class_11372;)V", at = @At("TAIL"))
	private void addAdditionalSaveData(final class_11372 valueOutput, final CallbackInfo ci) {
		// The timer is saved only for mobs that shouldProcess accepts.
		DespawnTweaksHelper.shouldProcess(self(), () -> valueOutput.method_71465("DespawnTimer", despawnTimer));
	}

	@Inject(method = "method_5749(Lnet/minecraft/class_11368;)V", at = @At("TAIL"))
	private void readAdditionalSaveData(final class_11368 valueInput, final CallbackInfo ci) {
		// A missing key gives the configured despawn time; mobs that are not processed keep the
		// initializer's value.
		DespawnTweaksHelper.shouldProcess(self(), () -> despawnTimer = valueInput.method_71424("DespawnTimer",
				DespawnTweaksServer.getConfig().despawnTime()));
	}
}
