package net.talnonex.libs.func;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import net.talnonex.libs.func.collection.HList;
import net.talnonex.libs.func.collection.HList.HCons;
import net.talnonex.libs.func.option.None;
import net.talnonex.libs.func.option.Option;

/**
 * A chain of steps over Options: each step sees the last value, and the hlist holds the earlier ones,
 * newest first. The chain ends with no value as soon as one step has none.
 */
public final class For<V, L extends HList> {

	private final Option<HCons<V, L>> state;

	private For(Option<HCons<V, L>> state) {
		this.state = state;
	}

	public static <T> For<T, HList.HNil> start(Option<T> value) {
		return new For<>(value.map(v -> new HCons<>(v, HList.HNil.NIL)));
	}

	public static <T> For<T, HList.HNil> start(T value) {
		return start(Option.of(value));
	}

	public <R> For<R, HCons<V, L>> flatMap(Function<? super V, Option<R>> f) {
		return new For<>(state.fold(s -> f.apply(s.head()).map(r -> new HCons<>(r, s)), None::None));
	}

	public <R> For<R, HCons<V, L>> map(Function<? super V, ? extends R> f) {
		return flatMap(v -> Option.of(f.apply(v)));
	}

	public <R> Option<R> yield(BiFunction<? super V, ? super L, ? extends R> f) {
		return state.map(s -> f.apply(s.head(), s.tail()));
	}

	public void uyield(Consumer<? super V> f) {
		state.whenDefined(s -> f.accept(s.head()));
	}

	public void uyield(BiConsumer<? super V, ? super L> f) {
		state.whenDefined(s -> f.accept(s.head(), s.tail()));
	}
}
