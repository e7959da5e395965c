/*
 * Holds a single tooltip string for a tree item and supports value equality on that string.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;
import com.zentaria.util.methods.FlStringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NTreeItemBasicToolTip extends NTreeItemToolTip
{
    public String toolTip;

    public NTreeItemBasicToolTip() { }

    public NTreeItemBasicToolTip(String toolTipString)
    {
        toolTip = toolTipString;
    }

    /**
     * The ToolTip attribute is left out when FlStringUtil.isNullOrEmpty reports true, which leaves
     * an element with no attributes.
     */
    public void toXAML(e xml)
    {
        List<String> atts = new ArrayList<String>();
        if (!FlStringUtil.isNullOrEmpty(toolTip))
        {
            d.a(atts, "ToolTip", toolTip);
        }

        xml.a("NTreeItemBasicToolTip", atts.toArray(new String[atts.size()]));
    }

    public boolean equals(Object obj)
    {
        if (!(obj instanceof NTreeItemBasicToolTip))
        {
            return false;
        }

        NTreeItemBasicToolTip otherToolTip = (NTreeItemBasicToolTip) obj;

        // super.equals only checks the type, so two instances match when their strings match, and
        // two nulls count as equal.
        return super.equals(obj) && Objects.equals(toolTip, otherToolTip.toolTip);
    }

    /**
     * Consistent with equals: the base hash is 0 and a null string adds nothing, so two tooltips
     * with null strings both hash to 0.
     */
    public int hashCode()
    {
        int result = super.hashCode();
        if (null != toolTip)
        {
            result += toolTip.hashCode();
        }
        return result;
    }
}
