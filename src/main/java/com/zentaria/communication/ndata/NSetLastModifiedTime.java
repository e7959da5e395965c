/*
 * Pairs an array of client paths with an array of last-modified time strings. Each array is
 * written as a child of an element whose attribute list is always empty.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.a;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NSetLastModifiedTime extends NFileTransfer {
    public String[] clientPaths, lastModifiedTimes;

    public NSetLastModifiedTime() {
    }

    public NSetLastModifiedTime(String[] clientPaths, String[] lastModifiedTimes) {
        // Both arrays are checked here, and a null fails with a NullPointerException naming the
        // argument. The no-argument constructor skips this check and leaves both fields null until
        // they are set.
        Objects.requireNonNull(clientPaths, "clientPaths");
        Objects.requireNonNull(lastModifiedTimes, "lastModifiedTimes");
        this.clientPaths = clientPaths;
        this.lastModifiedTimes = lastModifiedTimes;
    }

    @Override
    public a getBinaryAttachment() {
        return null;
    }

    @Override
    public void toXAML(e writer) {
        List<String> attributes = new ArrayList<>();
        writer.b("NSetLastModifiedTime", attributes.toArray(new String[0]));
        writer.c("ClientPaths", this.clientPaths);
        writer.c("LastModifiedTimes", this.lastModifiedTimes);
        writer.b("NSetLastModifiedTime");
    }
}
