/*
 * Packs an action tag, an optional view tag, widget tag and context, and a blocking flag into one
 * attribute list for the writer, with no child content.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NRunAction extends NData {
    public String actionTag, viewTag, widgetTag, context;
    public boolean blocking;

    public NRunAction() {
    }

    public NRunAction(String actionTag, boolean blocking) {
        this.actionTag = actionTag;
        this.blocking = blocking;
    }

    @Override
    public void toXAML(e writer) {
        List<String> attributes = new ArrayList<>();
        // Attributes go in a fixed order that differs from the field order, with context before
        // widget tag. The two-argument constructor leaves view, widget and context null.
        d.a(attributes, "ActionTag", this.actionTag);
        d.a(attributes, "ViewTag", this.viewTag);
        d.a(attributes, "Context", this.context);
        d.a(attributes, "WidgetTag", this.widgetTag);
        d.a(attributes, "Blocking", this.blocking);
        writer.a("NRunAction", attributes.toArray(new String[attributes.size()]));
    }
}
