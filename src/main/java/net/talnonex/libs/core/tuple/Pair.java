/*
 * Two values of any types, read back through _1 and _2.
 */
package net.talnonex.libs.core.tuple;

public record Pair<A, B>(A _1, B _2) {
}
