/*
 * Writes the nameValuePairs string array, unchecked for null, as the only child of an element with
 * no attributes.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

public class NSystemProperties extends NData {
    public String[] nameValuePairs;

    public NSystemProperties() {
    }

    public NSystemProperties(String[] nameValuePairs) {
        this.nameValuePairs = nameValuePairs;
    }

    @Override
    public void toXAML(e writer) {
        writer.b("NSystemProperties", new String[0]);
        writer.c("NameValuePairs", this.nameValuePairs);
        writer.b("NSystemProperties");
    }
}
