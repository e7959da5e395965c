/*
 * Carries the visual changes for one tree item, identified by tag: label, icon, tooltip and
 * foreground, each written only when set.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NTreeIconLabelUpdate extends NData
{
    public String tag;
    public NTreeLabel label;
    public NIcon icon;
    public NTreeItemToolTip toolTip;
    public NTreeItemForeground foreground;

    public NTreeIconLabelUpdate() { }

    public NTreeIconLabelUpdate(String nodeTag)
    {
        tag = nodeTag;
    }

    /**
     * Tag is always passed. Each of the four parts is written between the two xml.b calls only
     * when non-null, in the order label, icon, tooltip, foreground.
     */
    public void toXAML(e xml)
    {
        List<String> atts = new ArrayList<String>();
        d.a(atts, "Tag", tag);
        xml.b("NTreeIconLabelUpdate", atts.toArray(new String[atts.size()]));
        if (null != label)
        {
            xml.a("Label", label);
        }

        if (null != icon)
        {
            xml.a("Icon", icon);
        }

        if (null != toolTip)
        {
            xml.a("ToolTip", toolTip);
        }

        if (null != foreground)
        {
            xml.a("Foreground", foreground);
        }

        xml.b("NTreeIconLabelUpdate");
    }
}
