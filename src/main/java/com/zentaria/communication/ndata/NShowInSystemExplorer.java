/*
 * Carries a single client path, which may be null, and writes it as the element's only attribute.
 * No binary attachment is supplied.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.a;
import com.zentaria.util.f.e;

public class NShowInSystemExplorer extends NFileTransfer {
    public String clientPath;

    public NShowInSystemExplorer() {
    }

    /**
     * The client path may be null.
     */
    public NShowInSystemExplorer(String clientPath) {
        this.clientPath = clientPath;
    }

    @Override
    public void toXAML(e writer) {
        writer.a("NShowInSystemExplorer", new String[]{"ClientPath", this.clientPath});
    }

    @Override
    public a getBinaryAttachment() {
        return null;
    }
}
