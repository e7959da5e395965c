/*
 * Places a widget by X/Y position, stacking order and tab order. It writes one element, and its
 * equality check ignores tab order.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;
import com.zentaria.util.methods.w;

import java.util.ArrayList;

public class NFixedLayoutInfo extends NData {
    public int x;
    public int y;
    public int zIndex;
    public int tabIndex;

    public NFixedLayoutInfo() {
    }

    /**
     * tabIndex stays 0 here; set it separately if the tab order matters.
     */
    public NFixedLayoutInfo(int x, int y, int zIndex) {
        this.x = x;
        this.y = y;
        this.zIndex = zIndex;
    }

    @Override
    public void toXAML(e w) {
        ArrayList<String> params = new ArrayList<String>();
        d.a(params, "X", x);
        d.a(params, "Y", y);
        // ZIndex is left out when it is 0, while X, Y and TabIndex are always written.
        if (zIndex != 0)
            d.a(params, "ZIndex", zIndex);
        d.a(params, "TabIndex", tabIndex);
        w.a("NFixedLayoutInfo", params.toArray(new String[params.size()]));
    }

    // tabIndex is left out of the comparison
    @Override
    public boolean isNDataEqual(NData data, String... excludes) {
        return super.isNDataEqual(data, w.a(excludes, "tabIndex"));
    }
}
