/*
 * Per-view update for the method editor: view and widget tags, a debug stop line, undo and
 * modified flags, an ordered list of text changes and the full method state, all written as one
 * element.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NMethodEditorView extends NData
{

    public String                  viewTag;

    public String                  widgetTag;

    /**
     * The default -1 is written as is, because every attribute in toXAML is unconditional.
     */
    public int                     debugStopLine    = -1;

    public List<NMethodEditorTextChange> textChanges;

    public boolean                 clearUndoStack;

    public boolean                 clearModified;

    public NMethodState            methodState;

    public NMethodEditorView()
    {
        // Created empty so that toXAML passes a list rather than null when no changes were added.
        this.textChanges = new ArrayList<NMethodEditorTextChange>();
    }

    @Override
    public void toXAML(e out)
    {
        List<String> attributes = new ArrayList<String>();
        d.a(attributes, "ViewTag", viewTag);
        d.a(attributes, "WidgetTag", widgetTag);
        d.a(attributes, "DebugStopLine", debugStopLine);
        d.a(attributes, "ClearUndoStack", clearUndoStack);
        d.a(attributes, "ClearModified", clearModified);
        d.a(attributes, "xml:space", "preserve");

        final String tag = getClass().getSimpleName();
        out
                .b(tag, attributes.toArray(new String[attributes
                        .size()]));
        out.a("TextChanges", textChanges);
        out.a("MethodState", methodState);
        out.b(tag);
    }

}
