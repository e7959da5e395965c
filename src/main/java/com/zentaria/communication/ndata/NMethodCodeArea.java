/*
 * Settings for a code editor widget: getXAMLAttributes adds editor options to NWidget's common
 * attributes, and writeMembers adds errors, folding ranges, application methods and the method
 * state as children.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.List;

public class NMethodCodeArea extends NWidget
{

    public boolean            editable;

    public int                tabWidth         = -1;

    public boolean            breakpointsEnabled;

    public boolean            autocompleteBrackets;

    public boolean            codeFoldingEnabled;

    public String[][]         errors;

    public List<NCodeFoldingRange> foldingRanges;

    public String[]           applicationMethods;

    public NMethodState       methodState;

    public int                zoomLevel        = 100;

    public boolean            multiline        = true;

    public NMethodCodeArea()
    {
    }

    public NMethodCodeArea(String tag)
    {
        super(tag);
    }

    @Override
    protected List<String> getXAMLAttributes()
    {
        // This starts from getCommonXAMLAttributes, not a super getXAMLAttributes chain, so only
        // the common widget keys come before the editor keys.
        List<String> result = super.getCommonXAMLAttributes();
        d.a(result, "Editable", editable);
        // TabWidth is written even at its default of -1, while Multiline below appears only when
        // it is false.
        d.a(result, "TabWidth", tabWidth);
        d.a(result, "BreakpointsEnabled", breakpointsEnabled);
        d.a(result, "AutocompleteBrackets", autocompleteBrackets);
        d.a(result, "CodeFoldingEnabled", codeFoldingEnabled);
        d.a(result, "xml:space", "preserve");
        d.a(result, "ZoomLevel", zoomLevel);
        if(!multiline)
        {
            d.a(result, "Multiline", multiline);
        }
        return result;
    }

    @Override
    protected void writeMembers(e out)
    {
        // Errors, FoldingRanges and ApplicationMethods are each skipped when null or empty, so an
        // empty array gives the same output as a missing one.
        if (errors != null && errors.length > 0)
        {
            out.a("Errors", errors);
        }
        if (foldingRanges != null && foldingRanges.size() > 0)
        {
            out.a("FoldingRanges", foldingRanges);
        }
        if (applicationMethods != null && applicationMethods.length > 0)
        {
            out.c("ApplicationMethods", applicationMethods);
        }
        // MethodState has no null check and is passed even when it was never set.
        out.a("MethodState", methodState);
    }
}
