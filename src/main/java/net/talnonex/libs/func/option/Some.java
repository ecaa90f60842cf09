/*
 * The present Option: fold always applies the function to the stored value and never calls the
 * supplier; Option.of sends non-null values here.
 */
package net.talnonex.libs.func.option;

import java.util.function.Function;
import java.util.function.Supplier;

public final class Some<T> extends Option<T> {

	private final T value;

	private Some(T value) {
		this.value = value;
	}

	public static <T> Some<T> Some(T value) {
		return new Some<>(value);
	}

	@Override
	public <R> R fold(Function<? super T, ? extends R> ifSome, Supplier<? extends R> ifNone) {
		return ifSome.apply(value);
	}
}
