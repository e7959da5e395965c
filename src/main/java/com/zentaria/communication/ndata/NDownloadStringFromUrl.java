/*
 * Carries a URL and a connection timeout for a string download request; toXAML writes both as
 * attributes, with the timeout turned into text, and getBinaryAttachment returns null.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.a;
import com.zentaria.util.f.e;

public class NDownloadStringFromUrl extends NFileTransfer {
    public String url;
    public int connectionTimeOut;

    public NDownloadStringFromUrl() {
    }

    public NDownloadStringFromUrl(String url, int connectionTimeOut) {
        this.url = url;
        this.connectionTimeOut = connectionTimeOut;
    }

    @Override
    public void toXAML(e builder) {
        builder.a("NDownloadStringFromUrl", "Url", url, "ConnectionTimeOut", String.valueOf(connectionTimeOut));
    }

    @Override
    public a getBinaryAttachment() {
        return null;
    }
}
