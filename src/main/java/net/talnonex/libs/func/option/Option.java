package net.talnonex.libs.func.option;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * A value that may be absent: Some holds one, None holds nothing. Every operation goes through fold.
 */
public abstract class Option<T> {

	/** None for null. */
	public static <T> Option<T> of(T value) {
		return value == null ? None.None() : Some.Some(value);
	}

	public static <T> Option<T> of(Optional<T> value) {
		return of(value.orElse(null));
	}

	public abstract <R> R fold(Function<? super T, ? extends R> ifSome, Supplier<? extends R> ifNone);

	/** None when the function gives null. */
	public <R> Option<R> map(Function<? super T, ? extends R> f) {
		return fold(value -> of(f.apply(value)), None::None);
	}

	public Option<T> filter(Predicate<? super T> p) {
		return fold(value -> p.test(value) ? this : None.None(), None::None);
	}

	public T getOrElse(T other) {
		return fold(value -> value, () -> other);
	}

	public void whenDefined(Consumer<? super T> f) {
		fold(value -> {
			f.accept(value);
			return null;
		}, () -> null);
	}

	public void whenDefined(Runnable f) {
		whenDefined(value -> f.run());
	}
}
