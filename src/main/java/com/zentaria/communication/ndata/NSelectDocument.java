/*
 * Names a link and a document string array. The link name is the only attribute, and the array is
 * the single child.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

public class NSelectDocument extends NCadOperation {
    public String linkName;
    public String[] doc;

    public NSelectDocument() {
    }

    public NSelectDocument(String linkName, String[] doc) {
        this.linkName = linkName;
        this.doc = doc;
    }

    @Override
    public void toXAML(e writer) {
        writer.b("NSelectDocument", new String[]{"LinkName", this.linkName});
        writer.c("Doc", this.doc);
        writer.b("NSelectDocument");
    }
}
