/*
 * Abstract base for widgets that have a text and a selected state. It builds its attributes on top
 * of the common widget attributes.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;

import java.util.ArrayList;

public abstract class NStateButton extends NWidget {
    public String text;
    public boolean selected, bigButton, bigButtonTemplate;

    public NStateButton() {
    }

    public NStateButton(String tag, String text, boolean selected, boolean bigButton) {
        super(tag);
        this.text = text;
        this.selected = selected;
        this.bigButton = bigButton;
    }

    @Override
    protected ArrayList<String> getXAMLAttributes() {
        ArrayList attributes = this.getCommonXAMLAttributes();
        d.a(attributes, "Text", this.text);
        d.a(attributes, "Selected", this.selected);
        // Text and Selected are always passed, while BigButton and BigButtonTemplate appear only
        // when true. A false value is therefore expressed by the attribute being absent.
        if (this.bigButton) {
            d.a(attributes, "BigButton", this.bigButton);
        }

        if (this.bigButtonTemplate) {
            d.a(attributes, "BigButtonTemplate", true);
        }

        return attributes;
    }
}
