// Stand-in for the outside utility library: the writer of a whole document, here a CommandAnswer.
package com.zentaria.util.xml;

import com.zentaria.util.f.e;

import java.io.Writer;

public class XmlWriter extends e {
    private String root;

    public XmlWriter(Writer out) {
        super(out);
    }

    public void startDocument(String root) {
        this.root = root;
        startRoot(root);
    }

    public void writeValues(String member, String[] values) {
        c(member, values);
    }

    public void writeStringMatrix(String member, String[][] values) {
        a(member, values);
    }

    public void endDocument() {
        b(root);
        flush();
    }
}
