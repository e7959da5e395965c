// Stand-in for the outside utility library: texts of keys, read from FlLocaleTexts.properties
// (and its locale variants); an unknown key gives the key itself.
package com.zentaria.util.methods;

import java.util.ResourceBundle;

public class FlLocale {
    private static final ResourceBundle TEXTS = ResourceBundle.getBundle("com.zentaria.util.methods.FlLocaleTexts");

    public static String getString(String key) {
        return hasResource(key) ? TEXTS.getString(key) : key;
    }

    /** With removeMnemonic, drops each '&' that marks a mnemonic letter; "&&" becomes "&". */
    public static String getString(String key, boolean removeMnemonic) {
        String text = getString(key);
        return removeMnemonic && text != null ? text.replaceAll("&(&|(?=[\\p{L}\\p{N}]))", "$1") : text;
    }

    /**
     * The text of a message "Key#param#param": each parameter fills its placeholder {0}, {1}, ...
     * A message starting with '#' is a literal text; one with an unknown key is returned unchanged.
     */
    public static String getErrorString(String message) {
        if (message == null) {
            return null;
        }
        if (message.startsWith("#")) {
            return message.substring(1);
        }
        String[] parts = message.split("#", -1);
        if (!hasResource(parts[0])) {
            return message;
        }
        String text = TEXTS.getString(parts[0]);
        for (int i = 1; i < parts.length; i++) {
            text = text.replace("{" + (i - 1) + "}", parts[i]);
        }
        return text;
    }

    public static boolean hasResource(String key) {
        return key != null && TEXTS.containsKey(key);
    }
}
