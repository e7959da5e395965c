/*
 * A file transfer request with no fields and no attachment. toXAML makes one writer.a call with an
 * empty attribute array.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.a;
import com.zentaria.util.f.e;

public class NGetClientUserHomeDirectory extends NFileTransfer {

    public NGetClientUserHomeDirectory() {
    }

    @Override
    public void toXAML( e writer ) {
        writer.a( "NGetClientUserHomeDirectory", new String[0] );
    }
    
    @Override
    public a getBinaryAttachment() {
        return null;
    }
    
}
