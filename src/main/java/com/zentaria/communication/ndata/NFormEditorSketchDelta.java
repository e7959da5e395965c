/*
 * Describes a change to a form editor sketch: its size, four margins, title and two layout info
 * objects. toXAML adds each non-null size and margin to the attribute list through d.a and passes
 * the title unchecked. It then writes layoutInfo and fixedLayoutInfo as members when they are
 * present. isEmpty is true only while all nine fields are null.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NFormEditorSketchDelta extends NData{
    public Integer width;
    public Integer height;
    public Integer marginLeft;
    public Integer marginTop;
    public Integer marginRight;
    public Integer marginBottom;
    public NLayoutInfo layoutInfo;
    public NFixedLayoutInfo fixedLayoutInfo;

    public String title;

    public NFormEditorSketchDelta() {
    }

    @Override
    public void toXAML( e writer ) {
        List<String> attrList = new ArrayList<String>();
        // Integer wrappers make null the unset marker, so zero and negative sizes are still
        // emitted.
        if( width != null ) {
            d.a( attrList, "Width", width.intValue() );
        }
        if( height != null ) {
            d.a( attrList, "Height", height.intValue() );
        }
        if (marginLeft != null) {
            d.a(attrList, "MarginLeft", marginLeft.intValue());
        }
        if (marginTop != null) {
            d.a(attrList, "MarginTop", marginTop.intValue());
        }
        if (marginRight != null) {
            d.a(attrList, "MarginRight", marginRight.intValue());
        }
        if (marginBottom != null) {
            d.a(attrList, "MarginBottom", marginBottom.intValue());
        }

        // The title is passed even when null, with no guard as the margins have.
        d.a( attrList, "Title", title );
        String[] attributes = new String[attrList.size()];
        attrList.toArray( attributes );
        writer.b( "NFormEditorSketchDelta", attributes );

        // Both layout objects may be sent together, layoutInfo first.
        if( layoutInfo != null ) {
            writer.a( "LayoutInfo", layoutInfo );
        }
        if( fixedLayoutInfo != null ) {
            writer.a( "FixedLayoutInfo", fixedLayoutInfo );
        }

        writer.b( "NFormEditorSketchDelta" );
    }
    
    public boolean isEmpty() {
        return width == null && height == null && marginLeft == null &&
            marginTop == null && marginRight == null && marginBottom == null &&
            layoutInfo == null && fixedLayoutInfo == null && title == null;
    }
}
