package net.talnonex.libs.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Listeners of one kind of event, called in the order they registered.
 */
public final class Event<T> {

	private final List<Consumer<T>> listeners = new CopyOnWriteArrayList<>();

	public void register(Consumer<T> listener) {
		listeners.add(listener);
	}

	public void invoke(T value) {
		listeners.forEach(listener -> listener.accept(value));
	}
}
