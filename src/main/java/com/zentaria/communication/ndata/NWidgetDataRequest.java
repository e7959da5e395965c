/*
 * Serializes a widget-data request: the desktop, view and parent grid tags become attributes of
 * one element, and the requested widget tags follow inside it.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NWidgetDataRequest extends NData {
    public String desktopTag;
    public String viewTag;
    public String parentGridTag;
    public String[] widgetTags;

    @Override
    public void toXAML(e writer) {
        List<String> attrs = new ArrayList<String>();
        d.a(attrs, "DesktopTag", desktopTag);
        d.a(attrs, "ViewTag", viewTag);
        d.a(attrs, "ParentGridTag", parentGridTag);

        writer.b("NWidgetDataRequest", attrs.toArray(new String[attrs.size()]));
        // Written with no null check, unlike the optional arrays in other classes, so widgetTags
        // is handed to the writer even when it is null.
        writer.c("WidgetTags", widgetTags);
        writer.b("NWidgetDataRequest");
    }
}
