/*
 * Pairs a tree item tag with its new data tag for a delta, written as one element that carries
 * both values as attributes.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NTreeItemDataUpdate extends NData
{
    public String tag;
    public String dataTag;

    public NTreeItemDataUpdate() { }

    public NTreeItemDataUpdate(String nodeTag,
                               String nodeDataTag)
    {
        tag = nodeTag;
        dataTag = nodeDataTag;
    }

    public void toXAML(e xml)
    {
        List<String> atts = new ArrayList<String>();
        d.a(atts, "Tag", tag);
        d.a(atts, "DataTag", dataTag);
        // Written with a single xml.a call and no nested members, unlike the paired xml.b calls of
        // container types.
        xml.a("NTreeItemDataUpdate", atts.toArray(new String[atts.size()]));
    }
}
