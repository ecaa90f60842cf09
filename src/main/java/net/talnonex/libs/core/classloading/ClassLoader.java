/*
 * Turns the package name into a resource path and collects the class names stored directly under
 * it, in every folder or jar the loader reports for that path. It then initialises only the
 * annotated classes. Any I/O, URI or lookup failure ends the whole run in an
 * IllegalStateException.
 */
package net.talnonex.libs.core.classloading;

import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;

/**
 * Loads and initialises every class of one package that is annotated with LoadAtRuntime, found through the
 * class loader that loaded this library, in a folder or in a jar.
 */
public final class ClassLoader {

	private final String packageName;

	public ClassLoader(String packageName) {
		this.packageName = packageName;
	}

	public void load() {
		java.lang.ClassLoader loader = ClassLoader.class.getClassLoader();
		String path = packageName.replace('.', '/');
		try {
			for (URL url : Collections.list(loader.getResources(path))) {
				for (String name : classNames(url, path)) {
					// Loading with initialisation off reads the annotation without running the
					// static initialisers of unannotated classes.
					if (Class.forName(name, false, loader).isAnnotationPresent(LoadAtRuntime.class)) {
						Class.forName(name, true, loader);
					}
				}
			}
		} catch (IOException | URISyntaxException | ClassNotFoundException e) {
			throw new IllegalStateException("Could not load " + packageName, e);
		}
	}

	private static List<String> classNames(URL url, String path) throws IOException, URISyntaxException {
		// Jar entries must sit directly under the path: for a/b, 'a/b/C.class' passes, but
		// 'a/b/sub/D.class' has a slash after the prefix and is dropped; Files.list also stays in
		// the one folder.
		try (Stream<String> files = url.getProtocol().equals("jar")
				? ((JarURLConnection) url.openConnection()).getJarFile().stream().map(ZipEntry::getName)
						.filter(name -> name.startsWith(path + "/") && name.indexOf('/', path.length() + 1) < 0)
				: Files.list(Path.of(url.toURI())).map(file -> path + "/" + file.getFileName())) {
			return files.filter(name -> name.endsWith(".class"))
					.map(name -> name.substring(0, name.length() - 6).replace('/', '.')).toList();
		}
	}
}
