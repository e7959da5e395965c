/*
 * Carries a change to one form editor section: its tag, text, expanded state and collapsible
 * state. All four are passed to d.a as attributes, and nothing is written between the opening and
 * closing writer.b calls.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NFormEditorSectionDelta extends NData{
    public String tag;
    public String text;
    public Boolean expanded;
    public Boolean collapsible;
    
    public NFormEditorSectionDelta() {
    }

    @Override
    public void toXAML( e writer ) {
        List<String> attrList = new ArrayList<String>();
        d.a( attrList, "Tag", this.tag );
        d.a( attrList, "Text", this.text );
        d.a( attrList, "Expanded", this.expanded );
        d.a( attrList, "Collapsible", this.collapsible );
        
        String[] attributes = new String[attrList.size()];
        attrList.toArray( attributes );
        writer.b( "NFormEditorSectionDelta", attributes );

        writer.b( "NFormEditorSectionDelta" );
    }
    
    /**
     * tag is not checked, so a delta that has only its tag set counts as empty.
     */
    public boolean isEmpty() {
        return text == null && expanded == null && collapsible == null;
    }
    
}
