package net.talnonex.libs.func;

/**
 * The one value of work that gives nothing back.
 */
public final class Unit {

	public static final Unit Unit = new Unit();

	private Unit() {
	}

	/** Runs the work and gives Unit. */
	public static Unit Unit(Runnable work) {
		work.run();
		return Unit;
	}
}
