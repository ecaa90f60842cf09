package net.talnonex.libs.func;

/**
 * The result of work that may throw: a value or the error that stopped it.
 */
public final class Attempt<T> {

	public interface ThrowingSupplier<T> {
		T get() throws Exception;
	}

	public interface ThrowingFunction<T, R> {
		R apply(T value) throws Exception;
	}

	private final T value;
	private final Exception error;

	private Attempt(T value, Exception error) {
		this.value = value;
		this.error = error;
	}

	public static <T> Attempt<T> create(ThrowingSupplier<? extends T> supplier) {
		try {
			return new Attempt<>(supplier.get(), null);
		} catch (Exception e) {
			return new Attempt<>(null, e);
		}
	}

	/** Runs only on a value; an error is carried on. */
	public <R> Attempt<R> map(ThrowingFunction<? super T, ? extends R> f) {
		return error == null ? create(() -> f.apply(value)) : new Attempt<>(null, error);
	}

	/** The value, or what the handler makes of the error; an error the handler throws is rethrown unchecked. */
	public T getOrHandle(ThrowingFunction<? super Exception, ? extends T> handler) {
		if (error == null) return value;
		try {
			return handler.apply(error);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
