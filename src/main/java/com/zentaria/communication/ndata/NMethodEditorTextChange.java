/*
 * One text edit for a method editor view, with start and end positions as attributes and the new
 * text written raw inside a Text element.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NMethodEditorTextChange extends NData
{

    public int startPosition;

    public int endPosition;

    /**
     * Defaults to "", so even an unchanged edit writes the Text pair, unlike NMethodState, which
     * skips empty code.
     */
    public String text = "";

    @Override
    public void toXAML(e out)
    {
        List<String> attributes = new ArrayList<String>();
        d.a(attributes, "StartPosition", startPosition);
        d.a(attributes, "EndPosition", endPosition);
        d.a(attributes, "xml:space", "preserve");

        final String tag = getClass().getSimpleName();
        out
                .b(tag, attributes.toArray(new String[attributes
                        .size()]));
        out.a("Text", true);
        out.writeRawText(text);
        out.d("Text");
        out.b(tag);
    }

}
