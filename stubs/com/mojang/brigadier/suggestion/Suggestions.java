// Stand-in for Brigadier (see README).
package com.mojang.brigadier.suggestion;

import java.util.List;

/** The suggested texts, in order. */
public class Suggestions {
	private final List<String> list;
	public Suggestions(List<String> list) { this.list = list; }
	public List<String> getList() { return list; }
}
