/*
 * A CAD operation asking for parameter information about the given input names on one link.
 * LinkName goes in as a literal attribute pair, and inNames is passed to writer.c between the two
 * writer.b calls.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

public class NGetCadParamInfo extends NCadOperation {
    
    public String linkName;
    public String[] inNames;
    
    public NGetCadParamInfo(){}
    
    public NGetCadParamInfo(String linkName, String[] inNames){
        this.linkName = linkName;
        this.inNames = inNames;
    }
    
    @Override
    public void toXAML( e writer ) {
        writer.b( "NGetCadParamInfo", new String[] { "LinkName", linkName });
        writer.c( "InNames", inNames );
        writer.b( "NGetCadParamInfo" );
    }    
}
