// Stand-in for Minecraft (see README).
package net.minecraft.server;

import com.mojang.brigadier.exceptions.*;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5321;

public class MinecraftServer {
	private final class_2170 commands = new class_2170();
	private final class_3324 players = new class_3324();
	private final Map<class_5321<class_1937>, class_3218> levels = new LinkedHashMap<>();
	private boolean running;

	public static void main(String[] args) throws IOException {
		new MinecraftServer().run(new BufferedReader(new InputStreamReader(System.in)));
	}

	/** Loads the levels and runs; each line is one tick, then a command from the console (level 4). */
	public void run(BufferedReader input) throws IOException {
		start();
		class_2168 console = new class_2168(4, text -> System.out.println(text.getString()));
		for (String line; (line = input.readLine()) != null;) {
			method_3748(() -> true);
			if (line.isBlank()) continue;
			try {
				commands.method_9235().execute(line.strip().replaceFirst("^/", ""), console);
			} catch (CommandSyntaxException e) { System.out.println(e.getMessage()); }
		}
		method_3782();
	}

	public void start() {
		method_3735();
		running = true;
	}

	public void method_3735() { levels.put(class_1937.field_25179, new class_3218(class_1937.field_25179)); }
	public void method_3748(BooleanSupplier hasTimeLeft) { method_3813(hasTimeLeft); }
	/**
	 * This stub ignores hasTimeLeft and ticks each loaded level once with no arguments, whereas
	 * the real server passes that time budget on to each level's tick.
	 */
	public void method_3813(BooleanSupplier hasTimeLeft) { levels.values().forEach(class_3218::tick); }
	public void method_3782() { running = false; }
	public boolean method_3820() { return running; }
	public class_2170 method_3734() { return commands; }
	public class_3324 method_3760() { return players; }
	public class_3218 method_3847(class_5321<class_1937> key) { return levels.get(key); }
}
