// Stand-in for the outside utility library: parses arrays of strings into numbers.
package com.zentaria.util.methods;

import java.util.Arrays;

public class StringArrayUtil {
    public static double[] toDoubles(String[] values) {
        return Arrays.stream(values).mapToDouble(Double::parseDouble).toArray();
    }

    public static int[] toInts(String[] values) {
        return Arrays.stream(values).mapToInt(Integer::parseInt).toArray();
    }
}
