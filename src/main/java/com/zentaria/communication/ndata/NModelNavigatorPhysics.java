/*
 * One physics node for the model navigator, written as an element with three attributes in a fixed
 * order and no children.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

/**
 * Describes a physics node for Model Navigator widget
 *
 */
public class NModelNavigatorPhysics extends NData
{
    public String tag;

    public String applicationModeID;

    public boolean isMultiphysicsContainer;

    public NModelNavigatorPhysics()
    {
    }


    @Override
    public void toXAML(e out)
    {
        final String simpleName = getClass().getSimpleName();
        // The boolean is passed through d.a, and tag and applicationModeID are passed even when
        // they are null.
        out.b(simpleName, new String[] { "ApplicationModeID", applicationModeID,
                "Tag", tag, "IsMultiphysicsContainer",
                d.a(isMultiphysicsContainer) });
        out.b(simpleName);
    }
}
