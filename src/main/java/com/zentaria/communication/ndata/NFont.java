/*
 * Describes a font by name, size and style, written as one element with three attributes.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

public class NFont extends NData {
    public String name;
    public double size;
    public int style;

    @Override
    public void toXAML(e w) {
        // Size uses Double's string form, so a size of 12 is written as "12.0".
        String[] params = new String[]{
                "Name", name,
                "Size", String.valueOf(size),
                "Style", String.valueOf(style)
        };
        w.a(getClass().getSimpleName(), params);
    }
}
