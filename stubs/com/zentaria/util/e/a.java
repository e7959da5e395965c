// Stand-in for the outside utility library: another name for the binary attachment com.zentaria.util.f.a.
package com.zentaria.util.e;

public abstract class a extends com.zentaria.util.f.a {
    public a(int id) {
        super(id);
    }
}
