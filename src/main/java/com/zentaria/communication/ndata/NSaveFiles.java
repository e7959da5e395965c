/*
 * Carries a client path array, a server path array and an append flag. The flag goes into the
 * attribute list, and each non-null array is written as a child string list.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.a;
import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NSaveFiles extends NFileTransfer {
    public boolean append;
    public String[] clientPaths, serverPaths;

    public NSaveFiles() {
    }

    public NSaveFiles(String[] clientPaths, String[] serverPaths, boolean append) {
        this.clientPaths = clientPaths;
        this.serverPaths = serverPaths;
        this.append = append;
    }

    @Override
    public a getBinaryAttachment() {
        return null;
    }

    @Override
    public void toXAML(e writer) {
        List<String> attributes = new ArrayList<>();
        d.a(attributes, "Append", this.append);
        writer.b("NSaveFiles", attributes.toArray(new String[0]));//写入属性Append。
        // A null array is left out rather than written empty, so either list may be absent from
        // the output.
        if (this.clientPaths != null) {
            writer.c("ClientPaths", this.clientPaths);
        }

        if (this.serverPaths != null) {
            writer.c("ServerPaths", this.serverPaths);
        }

        writer.b("NSaveFiles");
    }
}
