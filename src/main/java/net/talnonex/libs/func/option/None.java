/*
 * The empty Option: fold always returns the supplier's result, so every Option operation takes its
 * absent branch.
 */
package net.talnonex.libs.func.option;

import java.util.function.Function;
import java.util.function.Supplier;

public final class None<T> extends Option<T> {

	public static <T> None<T> None() {
		return new None<>();
	}

	@Override
	public <R> R fold(Function<? super T, ? extends R> ifSome, Supplier<? extends R> ifNone) {
		return ifNone.get();
	}
}
