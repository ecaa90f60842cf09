package net.talnonex.despawntweaks.adaptors.minecraft.text;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

/**
 * Builds a chat text from parts, in order, each with its own formatting.
 */
public final class TextBuffer {

    private final class_5250 text = class_2561.method_43473();

    public TextBuffer addText(String part) {
        text.method_10852(class_2561.method_43470(part));
        return this;
    }

    public TextBuffer addText(String part, class_124 formatting) {
        text.method_10852(class_2561.method_43470(part).method_27692(formatting));
        return this;
    }

    public class_2561 build() {
        return text;
    }
}
