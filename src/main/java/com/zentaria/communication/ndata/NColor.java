package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

/**
 * A colour, carried as one ARGB int (alpha in the top byte, then red, green, blue).
 */
public class NColor extends NData {
    public int argb;

    public NColor() {
    }

    @Override
    public void toXAML(e w) {
        List<String> attrs = new ArrayList<>();
        d.a(attrs, "Argb", argb);
        w.a("NColor", attrs.toArray(new String[0]));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NColor && ((NColor) other).argb == argb;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(argb);
    }
}
