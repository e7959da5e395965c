/*
 * Holds an array of tooltip strings for a tree table item, with equality and hashing based on the
 * array contents rather than on its identity.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

import java.util.Arrays;

public class NTreeTableItemToolTip extends NTreeItemToolTip
{
    public String[] toolTips;

    public NTreeTableItemToolTip() { }

    public NTreeTableItemToolTip(String[] tips)
    {
        toolTips = tips;
    }

    public void toXAML(e xml)
    {
        xml.b("NTreeTableItemToolTip", new String[0]);
        if (null != toolTips)
        {
            xml.c("ToolTips", toolTips);
        }

        xml.b("NTreeTableItemToolTip");
    }

    public boolean equals(Object obj)
    {
        if (!(obj instanceof NTreeTableItemToolTip))
        {
            return false;
        }

        NTreeTableItemToolTip otherTooltip = (NTreeTableItemToolTip) obj;

        // Arrays.equals treats two null arrays as equal, and super.equals only checks the type.
        return super.equals(obj) && Arrays.equals(toolTips, otherTooltip.toolTips);
    }

    public int hashCode()
    {
        // Arrays.hashCode of a null array is 0, so with the base hash of 0 a tooltip without
        // strings hashes to 0.
        return super.hashCode() + 931*Arrays.hashCode(toolTips);
    }
}
