// Stand-in for the outside utility library: another name for the binary attachment com.zentaria.util.f.a.
package com.zentaria.util.xaml;

import com.zentaria.util.f.a;

public abstract class BinaryAttachment extends a {
    public BinaryAttachment(int id) {
        super(id);
    }
}
