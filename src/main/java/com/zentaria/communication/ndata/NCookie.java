/*
 * Holds a cookie string together with its URL string and writes both as the Cookie and UrlString
 * attributes of one NCookie element.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

public class NCookie extends NData {
    public String cookie;
    public String urlString;

    public NCookie() {
    }

    public NCookie(String cookie, String urlString) {
        this.cookie = cookie;
        this.urlString = urlString;
    }

    @Override
    public void toXAML(e w) {
        w.writeElement("NCookie", new String[]{"Cookie", cookie, "UrlString", urlString});
    }
}
