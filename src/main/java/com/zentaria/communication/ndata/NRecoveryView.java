/*
 * Holds a title and a question and writes them as the Title and Question attributes of one element
 * through the single a call. The element is named after the runtime class, so a subclass is
 * written under its own simple name.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NRecoveryView extends NData
{
    public String title;
    public String question;

    public NRecoveryView()
    {
    }

    @Override
    public void toXAML(e xamlWriter)
    {
        List<String> attributes = new ArrayList<>();

        d.a(attributes, "Title", title);
        d.a(attributes, "Question", question);

        xamlWriter.a(this.getClass().getSimpleName(), attributes.toArray(new String[attributes.size()]));
    }
}
