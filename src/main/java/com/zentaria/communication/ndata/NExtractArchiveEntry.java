/*
 * Request to extract entryPath from the file at clientPath, with an optional output directory and
 * a replace flag. toXAML writes only attributes, and getBinaryAttachment returns null.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.a;
import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NExtractArchiveEntry extends NFileTransfer {
    public String clientPath;
    public String entryPath;
    public String clientOutDir;
    public boolean forceReplace = false;

    public NExtractArchiveEntry() {
    }

    /**
     * This form leaves clientOutDir null and forceReplace false, so neither of those attributes is
     * written.
     */
    public NExtractArchiveEntry(final String clientPath, final String entryPath) {
        this.clientPath = clientPath;
        this.entryPath = entryPath;
    }

    public NExtractArchiveEntry(final String clientPath, final String entryPath, final String clientOutDir, final boolean forceReplace) {
        this.clientPath = clientPath;
        this.entryPath = entryPath;
        this.clientOutDir = clientOutDir;
        this.forceReplace = forceReplace;
    }

    @Override
    public void toXAML(e builder) {
        List<String> args = new ArrayList<>();
        d.a(args, "ClientPath", clientPath);
        d.a(args, "EntryPath", entryPath);
        // ClientOutDir is written only when set, and ForceReplace only when true.
        if (clientOutDir != null) {
            d.a(args, "ClientOutDir", clientOutDir);
        }
        if (forceReplace) {
            d.a(args, "ForceReplace", true);
        }
        // The two calls with the same name follow each other directly, so no members are written
        // between them.
        builder.b("NExtractArchiveEntry", args.toArray(new String[0]));
        builder.b("NExtractArchiveEntry");
    }

    @Override
    public a getBinaryAttachment() {
        return null;
    }
}
