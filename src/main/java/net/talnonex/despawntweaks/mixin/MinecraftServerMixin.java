/*
 * Hooks the server's lifecycle to raise MinecraftServerEvents, passing the server itself to each
 * event. It fires a tick event, a one-time ready signal, and events at the start and end of
 * method_3735 and method_3782.
 */
package net.talnonex.despawntweaks.mixin;

import java.util.function.BooleanSupplier;

import net.minecraft.server.MinecraftServer;
import net.talnonex.despawntweaks.adaptors.minecraft.events.MinecraftServerEvents;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MinecraftServer.class)
public abstract class MinecraftServerMixin {

	/**
	 * Per-instance flag that keeps onServerReady to a single firing, on the first tick where
	 * method_3820 returns true.
	 */
	@Unique
	private boolean serverReady = false;

	@Unique
	private MinecraftServer self() {
		return (MinecraftServer) (Object) this;
	}

	/**
	 * Runs on every pass through method_3748, just before its first call to method_3813.
	 */
	@Inject(method = "method_3748(Ljava/util/function/BooleanSupplier;)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/server/MinecraftServer;method_3813(Ljava/util/function/BooleanSupplier;)V", shift = At.Shift.BEFORE, ordinal = 0))
	private void onTick(final BooleanSupplier booleanSupplier, final CallbackInfo ci) {
		// The flag is tested first so method_3820 is not consulted again once ready. On the ready
		// tick, onServerReady fires before that tick's onTick.
		if (!serverReady && self().method_3820()) {
			serverReady = true;
			MinecraftServerEvents.onServerReady.invoke(self());
		}
		MinecraftServerEvents.onTick.invoke(self());
	}

	@Inject(method = "method_3735()V", at = @At("HEAD"))
	private void serverLoaded(final CallbackInfo ci) {
		MinecraftServerEvents.onServerLoaded.invoke(self());
	}

	/**
	 * RETURN runs at each normal return of method_3735, so listeners see the work done there; if
	 * the method throws, this event is skipped.
	 */
	@Inject(method = "method_3735()V", at = @At("RETURN"))
	private void serverLoadedWorlds(final CallbackInfo ci) {
		MinecraftServerEvents.onServerLoadedWorlds.invoke(self());
	}

	@Inject(method = "method_3782()V", at = @At("HEAD"))
	private void serverClosed(final CallbackInfo ci) {
		MinecraftServerEvents.onServerClosed.invoke(self());
	}

	/**
	 * TAIL targets only the final return of method_3782, so an earlier return would skip
	 * onServerDoneClosing.
	 */
	@Inject(method = "method_3782()V", at = @At("TAIL"))
	private void serverDoneClosed(final CallbackInfo ci) {
		MinecraftServerEvents.onServerDoneClosing.invoke(self());
	}
}
