/*
 * Carries a change to one form editor tab: its tag, title, style tag, scroll flags and shared
 * group size flags. toXAML passes all seven fields to d.a without null checks and writes no child
 * members between the two writer.b calls.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NFormEditorTabDelta extends NData{
    public String tag;
    public String title;
    public String styleTag;
    /**
     * Boolean wrappers keep null distinct from false, and isEmpty treats null as unchanged.
     */
    public Boolean scrollHorizontally;
    public Boolean scrollVertically;
    public Boolean sharedHorizontalGroupSize;
    public Boolean sharedVerticalGroupSize;
    
    public NFormEditorTabDelta() {
    }

    @Override
    public void toXAML( e writer ) {
        List<String> attrList = new ArrayList<String>();
        d.a( attrList, "Tag", this.tag );
        d.a( attrList, "Title", this.title );
        d.a( attrList, "StyleTag", this.styleTag );
        d.a( attrList, "ScrollHorizontally", this.scrollHorizontally );
        d.a( attrList, "ScrollVertically", this.scrollVertically );
        d.a( attrList, "SharedHorizontalGroupSize", this.sharedHorizontalGroupSize );
        d.a( attrList, "SharedVerticalGroupSize", this.sharedVerticalGroupSize );
        
        String[] attributes = new String[attrList.size()];
        attrList.toArray( attributes );
        writer.b( "NFormEditorTabDelta", attributes );

        writer.b( "NFormEditorTabDelta" );
    }
    
    /**
     * tag is left out of the check, so a delta that carries only the tag of its target tab is
     * reported empty.
     */
    public boolean isEmpty() {
        return styleTag == null && title == null && scrollHorizontally == null && 
                scrollVertically == null && sharedHorizontalGroupSize == null && 
                sharedVerticalGroupSize == null;
    }
}
