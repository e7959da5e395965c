// Stand-in for the outside utility library: array searches.
package com.zentaria.util.methods;

import java.util.stream.IntStream;

public class ArrayUtil {
    /** The indices of every element equal to the value. */
    public static int[] findIndices(String[] array, String value) {
        return IntStream.range(0, array.length).filter(i -> value.equals(array[i])).toArray();
    }
}
