/*
 * File-transfer request that names a source and a target path and writes them as the FromPath and
 * ToPath attributes of an NCopyFile element.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.xaml.BinaryAttachment;
import com.zentaria.util.f.e;

/**
 * Request to copy a file from one path to another.
 */
public class NCopyFile extends NFileTransfer {

    public String fromPath;
    public String toPath;

    public NCopyFile() {
    }

    public NCopyFile(String fromPath, String toPath) {
        this.fromPath = fromPath;
        this.toPath = toPath;
    }

    @Override
    public void toXAML(e w) {
        w.writeElement("NCopyFile", new String[]{
            "FromPath", fromPath,
            "ToPath", toPath
        });
    }

    @Override
    public BinaryAttachment getBinaryAttachment() {
        // A copy request sends no binary payload, only the two paths.
        return null;
    }
}
