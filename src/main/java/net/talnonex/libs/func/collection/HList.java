package net.talnonex.libs.func.collection;

/**
 * A typed list of the earlier values of a For, newest first.
 */
public interface HList {

	record HCons<H, T extends HList>(H head, T tail) implements HList {
	}

	final class HNil implements HList {
		public static final HNil NIL = new HNil();

		private HNil() {
		}
	}

	/** The first (newest) value of the list. */
	static <A> A $1(HCons<A, ?> list) {
		return list.head();
	}
}
