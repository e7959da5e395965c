/*
 * Separator entry for the menu model; it serializes like any NMenuItem plus a Text attribute, and
 * its equality check hands the caller's exclusions together with "tag" to w.a before calling
 * NData.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.methods.w;

import java.util.List;

/**
 * Menu Separator
 */
public class NMenuSeparator extends NMenuItem
{
    /**
     * Constructor
     */
    public NMenuSeparator()
    {
    }

    /**
     * Constructor
     * 
     * @param tag
     */
    public NMenuSeparator(String tag)
    {
        super(tag);
    }

    @Override
    protected List<String> getXAMLAttributes()
    {
        List<String> result = super.getXAMLAttributes();
        // Text comes after the attributes NMenuItem already added, so Tag and the other inherited
        // keys come first.
        d.a(result, "Text", text);
        return result;
    }

    @Override
    public boolean isNDataEqual(NData ndata, String... excludeFields)
    {
        // Do not compare the tag.
        return super.isNDataEqual(ndata, w.a(excludeFields, new String[] { "tag" }));
    }
}
