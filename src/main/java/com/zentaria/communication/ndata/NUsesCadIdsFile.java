/*
 * As an NCadOperation, carries a single linkName and writes it as an element with a LinkName
 * attribute and no content.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NUsesCadIdsFile extends NCadOperation
{
    public String linkName;

    public NUsesCadIdsFile() { }

    public NUsesCadIdsFile(String theLinkName)
    {
        linkName = theLinkName;
    }

    public void toXAML(e xml)
    {
        List<String> atts = new ArrayList<>();
        d.a(atts, "LinkName", linkName);
        // The opening call carries the LinkName attribute and the closing call follows directly,
        // so nothing is nested.
        xml.b("NUsesCadIdsFile", atts.toArray(new String[0]));
        xml.b("NUsesCadIdsFile");
    }
}
