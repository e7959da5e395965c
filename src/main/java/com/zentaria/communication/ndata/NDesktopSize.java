/*
 * Describes a requested desktop window size and placement, and writes only the settings that
 * differ from their defaults into one NDesktopSize element.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.xaml.XamlUtil;
import com.zentaria.util.f.e;

import java.util.ArrayList;

public class NDesktopSize extends NData {
    public int width = -1;
    public int height = -1;
    public boolean maximize;
    public boolean exactSize;
    public boolean centered;

    @Override
    public void toXAML(e w) {
        ArrayList<String> atts = new ArrayList<String>();
        // A value of -1 marks an unset dimension, so width 800 with height -1 writes only
        // Width=800; false flags are left out too, so an untouched object yields an element with
        // no attributes.
        if (width != -1)
            XamlUtil.addAttribute(atts, "Width", width);
        if (height != -1)
            XamlUtil.addAttribute(atts, "Height", height);
        if (maximize)
            XamlUtil.addAttribute(atts, "Maximize", maximize);
        if (exactSize)
            XamlUtil.addAttribute(atts, "ExactSize", exactSize);
        if (centered)
            XamlUtil.addAttribute(atts, "Centered", centered);
        w.writeElement("NDesktopSize", atts.toArray(new String[atts.size()]));
    }
}
