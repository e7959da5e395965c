/*
 * Carries the same link name and feature as NQueryCadFeatureType and writes them the same way, as
 * LinkName and CadFeature attributes, differing only in the element name NQueryCadFeatureVersion.
 * b(name, attributes) is followed directly by b(name), so nothing is nested.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NQueryCadFeatureVersion extends NCadOperation
{
    public String linkName;
    public String cadFeature;

    public NQueryCadFeatureVersion()
    {
    }

    public NQueryCadFeatureVersion(String linkName, String cadFeature)
    {
        this.linkName = linkName;
        this.cadFeature = cadFeature;
    }

    @Override
    public void toXAML(e xamlWriter)
    {
        List<String> attributes = new ArrayList<>();
        d.a(attributes, "LinkName", linkName);
        d.a(attributes, "CadFeature", cadFeature);

        String name = NQueryCadFeatureVersion.class.getSimpleName();
        xamlWriter.b(name, attributes.toArray(new String[0]));

        xamlWriter.b(name);
    }
}
