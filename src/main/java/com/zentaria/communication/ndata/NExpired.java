/*
 * Carries an NException and a link, written as the Exception member and the Link attribute.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

public class NExpired extends NData {
    public NException exception;
    public String link;

    @Override
    public void toXAML(e builder) {
        builder.b("NExpired", "Link", link);
        builder.a("Exception", exception);
        builder.b("NExpired");
    }
}
