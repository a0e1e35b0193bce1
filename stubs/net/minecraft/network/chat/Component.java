// Stand-in for Minecraft's Component: literal or translated text, read through the loaded lang files.
package net.minecraft.network.chat;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Locale;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import net.minecraft.ChatFormatting;

/**
 * Translated text is filled in with Java's String.format, so specifiers such as %d work here,
 * unlike Minecraft, whose translation parser accepts only %s, positional %1$s and %%.
 */
public final class Component
{
    private static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String text, key;
    private final Object[] args;
    public ChatFormatting style;

    private Component(String text, String key, Object[] args) { this.text = text; this.key = key; this.args = args; }

    /** Loads a namespace's en_us lang file from the classpath, as the game does for each mod. */
    public static void loadLanguage(String namespace)
    {
        try (var in = Component.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json"))
        {
            if (in != null) LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {}.getType()));
        }
        catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
    }

    public static Component literal(String text) { return new Component(text, null, null); }

    public static Component m_237115_(String key) { return new Component(null, key, new Object[0]); }

    public static Component m_237110_(String key, Object... args) { return new Component(null, key, args); }

    public static Component m_237119_() { return literal(""); }

    public Component m_130940_(ChatFormatting style) { this.style = style; return this; }

    public String getString()
    {
        if (text != null) return text;
        final Object[] shown = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
        try { return String.format(Locale.ROOT, LANGUAGE.getOrDefault(key, key), shown); }
        catch (IllegalFormatException e) { return key; }
    }

    @Override
    public String toString() { return getString(); }
}
