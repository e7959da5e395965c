// Stand-in for the outside utility library: array helpers; results keep the argument's component type.
package com.zentaria.util.methods;

import java.util.Arrays;
import java.util.Objects;

public class ArrayMethods {
    public static Object[] concat(Object[] first, Object[] second) {
        Object[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    public static boolean contains(Object[] array, Object value) {
        return indexOf(array, value) >= 0;
    }

    /** The elements of the first array that the second does not hold, in order. */
    public static Object[] difference(Object[] first, Object[] second) {
        return Arrays.stream(first).filter(o -> !contains(second, o))
                .toArray(n -> Arrays.copyOf(first, n));
    }

    public static int indexOf(Object[] array, Object value) {
        for (int i = 0; i < array.length; i++) {
            if (Objects.equals(array[i], value)) {
                return i;
            }
        }
        return -1;
    }

    /** from, from + step, ... up to to inclusive. */
    public static int[] range(int from, int step, int to) {
        int[] result = new int[Math.max(0, (to - from) / step + 1)];
        for (int i = 0; i < result.length; i++) {
            result[i] = from + i * step;
        }
        return result;
    }
}
