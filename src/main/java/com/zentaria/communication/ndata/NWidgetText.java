/*
 * Carries one text value and writes it as a single element named after the runtime class, with a
 * Text attribute.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

public class NWidgetText extends NData {
    public String text;

    public NWidgetText() { }
    
    public NWidgetText(String text) {
        this.text = text;
    }

    public void toXAML(e writer) {
        writer.a(this.getClass().getSimpleName(), new String[]{"Text", this.text});
    }
}
