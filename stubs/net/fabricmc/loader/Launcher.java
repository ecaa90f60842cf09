// Stand-in for Fabric Loader: boots the real Mixin library, loads the game's and the mod's classes through a class
// loader that hands their bytes to Mixin's transformer, calls each "main" entrypoint of fabric.mod.json, then
// (main) runs the stand-in server on standard input.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Launcher {
	private static GameClassLoader loader;

	public static void main(String[] args) throws Exception {
		boot().loadClass("net.minecraft.server.MinecraftServer").getMethod("main", String[].class).invoke(null, (Object) args);
	}

	/** Boots once; later calls give the same loader. */
	public static synchronized ClassLoader boot() throws Exception {
		if (loader != null) return loader;
		Files.createDirectories(Path.of("config"));
		ClassLoader parent = Launcher.class.getClassLoader();
		JsonObject mod;
		try (Reader reader = new InputStreamReader(parent.getResourceAsStream("fabric.mod.json"))) {
			mod = JsonParser.parseReader(reader).getAsJsonObject();
		}
		MixinBootstrap.init();
		mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		IMixinTransformer transformer = LoaderMixinService.transformer();
		MixinExtrasBootstrap.init();
		loader = new GameClassLoader(parent, transformer);
		for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
			((ModInitializer) loader.loadClass(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
		}
		return loader;
	}

	/** The game's class loader once booted, else the one that loaded the launcher. */
	static ClassLoader current() { return loader != null ? loader : Launcher.class.getClassLoader(); }
	static boolean isLoaded(String name) { return loader != null && loader.isLoaded(name); }

	/** Child-first for the game and the mod, whose bytes go through Mixin; the rest comes from the parent. */
	private static final class GameClassLoader extends ClassLoader {
		private final IMixinTransformer transformer;

		GameClassLoader(ClassLoader parent, IMixinTransformer transformer) {
			super(parent);
			this.transformer = transformer;
		}

		boolean isLoaded(String name) { return findLoadedClass(name) != null; }

		@Override protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			if (!name.startsWith("net.minecraft.") && !name.startsWith("net.talnonex.")) return super.loadClass(name, resolve);
			if (name.startsWith("net.talnonex.despawntweaks.mixin.")) throw new ClassNotFoundException("A mixin is never loaded as a class: " + name);
			synchronized (getClassLoadingLock(name)) {
				Class<?> loaded = findLoadedClass(name);
				if (loaded != null) return loaded;
				byte[] bytes = LoaderMixinService.bytes(name);
				if (bytes == null) throw new ClassNotFoundException(name);
				bytes = transformer.transformClassBytes(name, name, bytes);
				return defineClass(name, bytes, 0, bytes.length);
			}
		}
	}
}
