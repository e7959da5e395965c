/*
 * Holds a list of NColor foregrounds for a tree table item, writes them as a nested Foregrounds
 * member and compares instances by that list.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NTreeTableItemForeground extends NTreeItemForeground
{
    public List<NColor> foregrounds = new ArrayList<NColor>();

    public void toXAML(e xml)
    {
        xml.b("NTreeTableItemForeground", new String[0]);
        xml.a("Foregrounds", foregrounds);
        xml.b("NTreeTableItemForeground");
    }

    public boolean equals(Object obj)
    {
        if (!(obj instanceof NTreeTableItemForeground))
        {
            return false;
        }

        NTreeTableItemForeground otherTableNTreeItemForeground = (NTreeTableItemForeground) obj;

        // List equality compares the colors pairwise in order, so it relies on NColor.equals and
        // needs the two lists to have the same length.
        return super.equals(obj) && foregrounds.equals(otherTableNTreeItemForeground.foregrounds);
    }

    public int hashCode()
    {
        // Implement better if needed
        throw new UnsupportedOperationException("Implement if needed");
    }
}
