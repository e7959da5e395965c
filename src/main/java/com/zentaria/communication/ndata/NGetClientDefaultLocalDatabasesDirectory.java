/*
 * A file transfer request with no fields and no binary attachment. toXAML makes a single writer.a
 * call with the element name and an empty attribute array.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.a;
import com.zentaria.util.f.e;

public class NGetClientDefaultLocalDatabasesDirectory extends NFileTransfer {
    
    public NGetClientDefaultLocalDatabasesDirectory() {

    }

    @Override
    public a getBinaryAttachment() {
        return null;
    }

    @Override
    public void toXAML( e writer ) {
        writer.a( "NGetClientDefaultLocalDatabasesDirectory", new String[0] );
    }
}
