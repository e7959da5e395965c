/*
 * A CAD operation asking for the geometry units of one link. toXAML builds the LinkName pair
 * directly instead of through d.a, so a null linkName stays in the array.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

public class NGetCadGeomUnits extends NCadOperation {
    
    public String linkName;
    
    public NGetCadGeomUnits(){}
    
    public NGetCadGeomUnits(String linkName){
        this.linkName = linkName;
    }
    
    @Override
    public void toXAML( e writer ) {
        writer.b( "NGetCadGeomUnits", new String[] { "LinkName", linkName } );
        
        writer.b( "NGetCadGeomUnits" );
    }    
}
