/*
 * A file transfer request that names an entry inside an archive, together with a client path and a
 * server path. It has no binary attachment, and toXAML passes the three paths as attributes
 * between two writer.b calls.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.a;
import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NGetArchiveEntry extends NFileTransfer {

    public String clientPath;
    public String entryPath;
    public String serverPath;

    public NGetArchiveEntry() {}
    
    public NGetArchiveEntry(String clientPath, String entryPath, String serverPath ) {
        this.clientPath = clientPath;
        this.entryPath  = entryPath;
        this.serverPath = serverPath;
    }
    
    /**
     * Always returns null, so this request carries no binary attachment.
     */
    @Override
    public a getBinaryAttachment() {
        return null;
    }

    @Override
    public void toXAML( e writer ) {
        List<String> attrList = new ArrayList<String>();

        d.a( attrList, "ClientPath", clientPath );
        d.a( attrList, "EntryPath", entryPath  );
        d.a( attrList, "ServerPath", serverPath );

        // Passing a zero-length array lets toArray allocate one sized to the list.
        writer.b( "NGetArchiveEntry", attrList.toArray( new String[0] ) );
        writer.b( "NGetArchiveEntry" );
    }
}
