/*
 * Pairs a section with a view tag, a view container, a form tag and a tags array. The three
 * strings become attributes, and the tags and section follow as children.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

public class NSectionAdded extends NData {
    public String formTag, viewContainer, viewTag;
    public String[] tags;
    public NSection section;

    public NSectionAdded() {
    }

    /**
     * The parameter order differs from the field declaration order.
     */
    public NSectionAdded(String viewTag, String viewContainer, String formTag, String[] tags, NSection section) {
        this.viewTag = viewTag;
        this.viewContainer = viewContainer;
        this.formTag = formTag;
        this.tags = tags;
        this.section = section;
    }

    @Override
    public void toXAML(e writer) {
        // The strings reach the writer in view, container, form order, matching the constructor
        // parameters rather than the field declarations.
        writer.b("NSectionAdded", new String[]{"ViewTag", this.viewTag, "ViewContainer", this.viewContainer, "FormTag", this.formTag});
        writer.c("Tags", this.tags);
        writer.a("Section", this.section);
        writer.b("NSectionAdded");
    }
}
