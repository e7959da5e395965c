// Stand-in for the outside utility library: string helpers.
package com.zentaria.util.methods;

import java.util.Arrays;

public class FlStringUtil {
    public static boolean contains(String[] array, String value) {
        return ArrayMethods.contains(array, value);
    }

    public static String[] valueOf(int[] values) {
        return Arrays.stream(values).mapToObj(String::valueOf).toArray(String[]::new);
    }

    public static String[] valueOf(double[] values) {
        return Arrays.stream(values).mapToObj(String::valueOf).toArray(String[]::new);
    }

    public static String[] valueOf(boolean[] values) {
        String[] result = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = String.valueOf(values[i]);
        }
        return result;
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /** A description turned into a type name: its words capitalized and joined, other characters dropped. */
    public static String descriptionToType(String description) {
        StringBuilder b = new StringBuilder();
        for (String word : description.split("[^A-Za-z0-9]+")) {
            if (!word.isEmpty()) {
                b.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
        }
        return b.toString();
    }

    /** The text without the characters that XML 1.0 does not allow; null stays null. */
    public static String removeIllegalXML(String text) {
        return text == null ? null : text.replaceAll("[^\\x09\\x0A\\x0D\\x20-\\uD7FF\\uE000-\\uFFFD\\x{10000}-\\x{10FFFF}]", "");
    }
}
