/*
 * Divider widget that always passes its text to the attribute list, adds its other settings only
 * when they differ from the defaults, and writes the optional line colour as a nested member.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.xaml.XamlUtil;
import com.zentaria.util.f.e;

import java.util.ArrayList;

/**
 * Divider for GUI widgets.
 */
public class NDivider extends NWidget {

    /** Divider text. */
    public String text;

    /** Divide columns? */
    public boolean isVertical = false;

    /** Force a vertical user control. */
    public boolean forceVerticalUserControl = false;

    /** Size of the divider. */
    public int size = -1;

    /** Divider thickness. */
    public int thickness = -1;

    /**
     * Divider line color.
     */
    public NColor lineColor = null;

    public NDivider() {
    }

    public NDivider(String tag) {
        super(tag);
    }

    @Override
    protected ArrayList<String> getXAMLAttributes() {
        ArrayList<String> atts = getCommonXAMLAttributes();
        XamlUtil.addAttribute(atts, "Text", text);
        // Flags are emitted only when true, and size and thickness only when non-negative, so the
        // default -1 omits them; for example, thickness 2 with size -1 writes only Thickness=2.
        if (isVertical)
            XamlUtil.addAttribute(atts, "IsVertical", true);
        if (forceVerticalUserControl)
            XamlUtil.addAttribute(atts, "ForceVerticalUserControl", forceVerticalUserControl);
        if (size >= 0)
            XamlUtil.addAttribute(atts, "Size", size);
        if (thickness >= 0)
            XamlUtil.addAttribute(atts, "Thickness", thickness);
        return atts;
    }

    @Override
    protected void writeMembers(e w) {
        // When lineColor is null, no members are written at all, and super.writeMembers is not
        // called either way.
        if(lineColor != null) {
            w.writeObject("LineColor", lineColor);
        }
    }
}
