// Stand-in for the outside utility library: a growable list of ints.
package com.zentaria.util.classes;

import java.util.Arrays;

public class IntList {
    private int[] values = new int[8];
    private int size;

    public void add(int value) {
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 2);
        }
        values[size++] = value;
    }

    public int[] toArray() {
        return Arrays.copyOf(values, size);
    }
}
