// Stand-in for the outside utility library: binary data that goes with an answer, read block by block.
package com.zentaria.util.xml;

public abstract class BinaryAttachment {
    private final int id;

    protected BinaryAttachment(int id) {
        this.id = id;
    }

    /** The binary id that the answer's XAML names. */
    public int getId() {
        return id;
    }

    /** The next block of at most maxLength bytes; empty once all was read. */
    public abstract byte[] a(int maxLength);
}
