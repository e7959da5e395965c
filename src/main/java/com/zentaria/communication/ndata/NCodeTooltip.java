package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

/**
 * Tooltip text for a place in a code editor.
 */
public class NCodeTooltip extends NData {
    public String text;

    public NCodeTooltip() {
    }

    @Override
    public void toXAML(e w) {
        w.a("NCodeTooltip", new String[]{"Text", text});
    }
}
