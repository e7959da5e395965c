// Stand-in for the outside utility library: reads flags written as text.
package com.zentaria.util.values;

public class BooleanUtil {
    /** True for "true" in any case; false for anything else and null. */
    public static boolean isTrue(String value) {
        return Boolean.parseBoolean(value);
    }

    /** The flag the text names, or null where it names none. */
    public static Boolean toBoolean(String value) {
        if ("true".equalsIgnoreCase(value)) {
            return Boolean.TRUE;
        }
        return "false".equalsIgnoreCase(value) ? Boolean.FALSE : null;
    }
}
