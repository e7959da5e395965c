// Stand-in for the outside utility library: a growable list of strings.
package com.zentaria.util.classes;

import java.util.ArrayList;

public class FlStringList extends ArrayList<String> {
    public FlStringList() {
    }

    public FlStringList(int capacity) {
        super(capacity);
    }

    /** Appends every string of the array in order. */
    public void add(String[] strings) {
        for (String s : strings) {
            add(s);
        }
    }

    @Override
    public String[] toArray() {
        return toArray(new String[0]);
    }
}
