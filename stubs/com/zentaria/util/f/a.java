// Stand-in for the outside utility library: the data objects' name for a binary attachment.
package com.zentaria.util.f;

import com.zentaria.util.xml.BinaryAttachment;

public abstract class a extends BinaryAttachment {
    public a(int id) {
        super(id);
    }
}
