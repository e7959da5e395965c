/*
 * A CAD operation request naming a link. toXAML builds one LinkName attribute through d.a and
 * calls writer.b twice with the element name, the first time with that attribute array.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NGetActiveDocument extends NCadOperation {

    public String linkName;
    
    public NGetActiveDocument() {}
    
    /**
     * linkName is stored as given, and the no-argument constructor leaves it null.
     */
    public NGetActiveDocument( String linkName ) {
        this.linkName = linkName;
    }
    
    @Override
    public void toXAML( e writer ) {
        List<String> attrList = new ArrayList<String>();
        
        d.a(attrList, "LinkName", linkName);
        String[] values = new String[attrList.size()];
        attrList.toArray( values );
        
        writer.b( "NGetActiveDocument", values );
        writer.b( "NGetActiveDocument" );
    }
}
