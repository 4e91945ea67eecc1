// Stand-in for Minecraft's Text: a literal or a translation key, its formats and appended texts.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_2561 {
    /** Filled by the loader from the lang file. */
    public static final Map<String, String> LANG = new HashMap<>();

    private final String content;
    private final boolean translatable;
    public final List<class_124> formats = new ArrayList<>();
    private final List<class_2561> siblings = new ArrayList<>();

    private class_2561(String content, boolean translatable) {
        this.content = content;
        this.translatable = translatable;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text, false);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, true);
    }

    public class_2561 method_27692(class_124 format) {
        formats.add(format);
        return this;
    }

    public class_2561 method_27695(class_124... formats) {
        this.formats.addAll(List.of(formats));
        return this;
    }

    public class_2561 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public String getString() {
        // Keys are looked up in the static LANG map, not Minecraft's Language; an unknown key
        // shows as itself, as in Minecraft.
        StringBuilder shown = new StringBuilder(translatable ? LANG.getOrDefault(content, content) : content);
        siblings.forEach(sibling -> shown.append(sibling.getString()));
        return shown.toString();
    }

    @Override
    public String toString() {
        return getString();
    }
}
