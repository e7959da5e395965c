// Stand-in for the outside utility library: array helpers under short names.
package com.zentaria.util.methods;

import java.util.Arrays;

public class w {
    /** The array with the string appended. */
    public static String[] a(String[] array, String value) {
        return a(array, new String[]{value});
    }

    /** The two arrays one after the other. */
    public static String[] a(String[] first, String[] second) {
        return (String[]) ArrayMethods.concat(first, second);
    }

    /** from, from + step, ... up to to inclusive. */
    public static int[] b(int from, int step, int to) {
        return ArrayMethods.range(from, step, to);
    }

    /** The index of the value, or -1. */
    public static int c(String[] array, String value) {
        return ArrayMethods.indexOf(array, value);
    }

    /** The largest value, or -1 for an empty array. */
    public static int c(int[] values) {
        return Arrays.stream(values).max().orElse(-1);
    }

    /** The strings of the first array that the second does not hold. */
    public static String[] e(String[] first, String[] second) {
        return (String[]) ArrayMethods.difference(first, second);
    }

    /** A copy of the matrix, rows included; null stays null. */
    public static String[][] e(String[][] matrix) {
        if (matrix == null) {
            return null;
        }
        String[][] copy = new String[matrix.length][];
        for (int i = 0; i < matrix.length; i++) {
            copy[i] = matrix[i] == null ? null : matrix[i].clone();
        }
        return copy;
    }

    /** The index of the value, or -1. */
    public static int f(int[] array, int value) {
        for (int i = 0; i < array.length; i++) {
            if (array[i] == value) {
                return i;
            }
        }
        return -1;
    }
}
