package net.talnonex.despawntweaks;

import net.fabricmc.loader.Launcher;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/** Boots the stand-in loader first, so that JUnit loads every test class through it, with the mixins applied. */
public class LoaderSession implements LauncherSessionListener {
	@Override
	public void launcherSessionOpened(LauncherSession session) {
		try {
			Thread.currentThread().setContextClassLoader(Launcher.boot());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
