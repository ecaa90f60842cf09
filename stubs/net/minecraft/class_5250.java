// Stand-in for Minecraft (see README).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** Chat text that can be formatted and appended to. */
public final class class_5250 implements class_2561 {
	public final String text;
	public class_124 format;
	public final List<class_2561> siblings = new ArrayList<>();

	class_5250(String text) { this.text = text; }

	public class_5250 method_10852(class_2561 sibling) {
		siblings.add(sibling);
		return this;
	}

	public class_5250 method_27692(class_124 format) {
		this.format = format;
		return this;
	}

	@Override public String getString() { return text + siblings.stream().map(class_2561::getString).collect(Collectors.joining()); }
}
