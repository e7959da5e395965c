/*
 * Adds an optional style context and custom highlighting strings to the text area output, keeping
 * the parent's attributes and members.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;
import com.zentaria.util.texttype.TextType;

import java.util.ArrayList;

public class NStyledTextArea extends NTextArea {
    public TextType styleContext;
    public String[] customHighlighting;

    public NStyledTextArea() {
    }

    public NStyledTextArea(String tag) {
        super(tag);
    }

    @Override
    protected ArrayList<String> getXAMLAttributes() {
        ArrayList attributes = super.getXAMLAttributes();
        // The style context is passed as its toString() text and skipped when null.
        if (this.styleContext != null) {
            d.a(attributes, "StyleContext", this.styleContext.toString());
        }

        return attributes;
    }

    @Override
    protected void writeMembers(e writer) {
        // The parent members are written first, so custom highlighting always follows them.
        super.writeMembers(writer);
        if (this.customHighlighting != null) {
            writer.c("CustomHighlighting", this.customHighlighting);
        }

    }
}
