/*
 * Holds one configuration object of type T, stored as pretty-printed JSON at config/<name>.json
 * under the working directory. The constructors load it at once, reload replaces the held object
 * by reading the file again, and save writes a given object to that file. Before any read or
 * write, path resolution writes a default-constructed T if the file is absent, so T needs a
 * no-argument constructor. Read and write failures go to the error handler instead of propagating.
 */
package net.talnonex.despawntweaks.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Objects;
import java.util.function.BiConsumer;

import net.talnonex.libs.func.Attempt;
import net.talnonex.libs.func.Unit;

public class ConfigManager<T> {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private final String name;
    private final Class<T> clazz;
    private final BiConsumer<String, Exception> eHandler;
    /**
     * Only the constructors and reload assign this, so save leaves getConfig returning the old
     * object until reload is called.
     */
    private T config;

    public ConfigManager(String name, Class<T> clazz) {
        this.name = name;
        this.clazz = clazz;
        // Prints only the exception's message, not its stack trace.
        this.eHandler = (msg, e) -> System.err.println(msg + "\nException: " + e.getMessage());
        this.config = this.loadConfigFromFile();
    }

    public ConfigManager(String name, Class<T> clazz, BiConsumer<String, Exception> eHandler) {
        this.name = name;
        this.clazz = clazz;
        this.eHandler = eHandler;
        this.config = this.loadConfigFromFile();
    }

    public T getConfig() {
        return this.config;
    }

    public void reload() {
        this.config = this.loadConfigFromFile();
    }

    /**
     * With name "despawn" this resolves to config/despawn.json; a first save on a missing file
     * writes the default and then overwrites it.
     */
    private Path resolveConfigFile() throws Exception {
        Path path = Paths.get("config").resolve(this.name + ".json");
        if (!Files.exists(path)) {
            this.createDefaultConfigFile(path);
        }
        return path;
    }

    private T loadConfigFromFile() {
        // Falls back to a default instance when the file cannot be read or parsed, or is empty
        return Attempt.create(this::resolveConfigFile)
                .map(path -> {
                    try (Reader reader = new InputStreamReader(Files.newInputStream(path))) {
                        // Gson yields null for an empty file, so this turns that case into an
                        // error and the fallback applies.
                        return Objects.requireNonNull(GSON.fromJson(reader, this.clazz), "The config file is empty.");
                    }
                })
                .getOrHandle(err -> {
                    this.eHandler.accept("Could not load config file.", err);
                    // The fallback object is not written back, so the unreadable file stays as it
                    // is.
                    return this.clazz.getDeclaredConstructor().newInstance();
                });
    }

    private void createDefaultConfigFile(Path file) throws Exception {
        this.save(this.clazz.getDeclaredConstructor().newInstance(), file);
    }

    public void save(T cfg) {
        Attempt.create(this::resolveConfigFile)
                .map(path -> this.save(cfg, path))
                .getOrHandle(err -> Unit.Unit(() -> this.eHandler.accept("Failed to save config file.", err)));
    }

    private Unit save(T cfg, Path path) {
        // Truncation keeps shorter JSON from leaving trailing bytes of the old content.
        try (Writer writer = Files.newBufferedWriter(path, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING)) {
            GSON.toJson(cfg, writer);
        } catch (Exception e) {
            // Write errors are reported here, so the handler in save(T) only sees failures from
            // resolving the path.
            this.eHandler.accept("Failed to save config file.", e);
        }
        return Unit.Unit;
    }
}
