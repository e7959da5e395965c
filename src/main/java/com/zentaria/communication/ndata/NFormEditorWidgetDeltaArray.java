/*
 * Groups the widget deltas collected for one form editor entity with any top-level position, size,
 * resizability and layout changes that addTopLevelDelta copies in. toXAML writes entityPath, the
 * non-negative geometry values and resizability as attributes, then layoutInfo when present, then
 * the delta list.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NFormEditorWidgetDeltaArray extends NData {

    public String entityPath;

    public int xpos = -1, ypos = -1, width = -1, height = -1;
    public NLayoutInfo layoutInfo;
    public String resizability;

    public List<NFormEditorWidgetDelta> deltas = new ArrayList<NFormEditorWidgetDelta>();

    public NFormEditorWidgetDeltaArray() {}

    @Override
    public void toXAML( e writer ) {
        List<String> attrList = new ArrayList<String>();
        d.a(attrList, "EntityPath", this.entityPath);
        if (xpos >= 0) {
            d.a(attrList, "Xpos", xpos);
        }
        if (ypos >= 0) {
            d.a(attrList, "Ypos", ypos);
        }
        if (width >= 0) {
            d.a(attrList, "Width", width);
        }
        if (height >= 0) {
            d.a(attrList, "Height", height);
        }
        d.a(attrList, "Resizability", resizability);

        String[] attributes = new String[attrList.size()];
        attrList.toArray(attributes);
        writer.b("NFormEditorWidgetDeltaArray", attributes);

        if (this.layoutInfo != null) {
            writer.a("LayoutInfo", this.layoutInfo);
        }
        
        // The delta list is passed to writer.a even when it is empty.
        writer.a( "Deltas", this.deltas );

        writer.b( "NFormEditorWidgetDeltaArray" );
    }
    
    /**
     * Only resizability and the list are checked, so a change to position, size or layoutInfo
     * alone still counts as empty.
     */
    public boolean isEmpty() {
        return this.resizability == null && deltas.size() == 0;
    }
}
