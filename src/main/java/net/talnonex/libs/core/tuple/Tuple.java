/*
 * A static factory for Pair; the private constructor blocks instances.
 */
package net.talnonex.libs.core.tuple;

public final class Tuple {

	private Tuple() {
	}

	public static <A, B> Pair<A, B> Tuple(A a, B b) {
		return new Pair<>(a, b);
	}
}
