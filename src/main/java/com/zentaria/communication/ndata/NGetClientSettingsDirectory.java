/*
 * A file transfer request with no fields and no attachment, serialised by one writer.a call with
 * an empty attribute array.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.a;
import com.zentaria.util.f.e;

public class NGetClientSettingsDirectory extends NFileTransfer {

    public NGetClientSettingsDirectory() {
    }
    
    @Override
    public a getBinaryAttachment() {
        return null;
    }

    @Override
    public void toXAML( e writer ) {
        writer.a( "NGetClientSettingsDirectory", new String[0] );
    }

}
