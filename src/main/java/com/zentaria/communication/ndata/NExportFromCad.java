/*
 * CAD operation request that carries a link name, the path of a file of CAD ids, a bodies flag and
 * integer options for an export. toXAML writes the scalar fields as attributes and the two string
 * arrays as separate members.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NExportFromCad extends NCadOperation {
    public String linkName;
    public String cadIdsFilePath;
    public boolean needAllBodies;
    public int compat;
    public int objectTypeFilter;
    public int assocFlags;
    public int sendMatProps;
    public String[] paramNames;
    public String[] paramValues;

    public NExportFromCad() {
    }

    /**
     * The arrays are assigned as passed, not copied, so later changes the caller makes to them
     * show up in the output.
     */
    public NExportFromCad(String linkName, String cadIdsFilePath, boolean needAllBodies, int compat,
                          int objectTypeFilter, int assocFlags, int sendMatProps, String[] paramNames, String[] paramValues) {
        this.linkName = linkName;
        this.cadIdsFilePath = cadIdsFilePath;
        this.needAllBodies = needAllBodies;
        this.compat = compat;
        this.objectTypeFilter = objectTypeFilter;
        this.assocFlags = assocFlags;
        this.sendMatProps = sendMatProps;
        this.paramNames = paramNames;
        this.paramValues = paramValues;
    }

    @Override
    public void toXAML(e builder) {
        List<String> attrs = new ArrayList<>();
        d.a(attrs, "LinkName", linkName);
        d.a(attrs, "CadIdsFilePath", cadIdsFilePath);
        d.a(attrs, "NeedAllBodies", needAllBodies);
        // The integer options are written as plain numbers with no range check here.
        d.a(attrs, "Compat", compat);
        d.a(attrs, "ObjectTypeFilter", objectTypeFilter);
        d.a(attrs, "AssocFlags", assocFlags);
        d.a(attrs, "SendMatProps", sendMatProps);
        builder.b("NExportFromCad", attrs.toArray(new String[0]));
        // Names and values are written as two separate members, so any pairing between them rests
        // only on their positions in the arrays.
        builder.c("ParamNames", paramNames);
        builder.c("ParamValues", paramValues);
        builder.b("NExportFromCad");
    }
}
