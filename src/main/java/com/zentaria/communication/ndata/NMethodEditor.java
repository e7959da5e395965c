/*
 * Settings for a whole method editor: four editor options are always written as attributes, and
 * codeAreas follows as a child list between the two out.b calls with the class name.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NMethodEditor extends NData
{

    public List<NMethodEditorView> codeAreas;

    public boolean                 breakpointsEnabled;

    public boolean                 autocompleteBrackets;

    public boolean                 codeFoldingEnabled;

    public int                     zoomLevel        = 100;

    @Override
    public void toXAML(e out)
    {
        List<String> attributes = new ArrayList<String>();
        d.a(attributes, "BreakpointsEnabled", breakpointsEnabled);
        d.a(attributes, "AutocompleteBrackets", autocompleteBrackets);
        d.a(attributes, "CodeFoldingEnabled", codeFoldingEnabled);
        // ZoomLevel defaults to 100 and is written even when unchanged.
        d.a(attributes, "ZoomLevel", zoomLevel);

        final String tag = getClass().getSimpleName();
        out
                .b(tag, attributes.toArray(new String[attributes
                        .size()]));
        // codeAreas has no default and no null check, so it is passed as null when never assigned.
        out.a("CodeAreas", codeAreas);
        out.b(tag);
    }

}
