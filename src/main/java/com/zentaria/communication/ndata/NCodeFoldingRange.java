package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

/**
 * A foldable range of lines in a code editor, from startLine to endLine.
 */
public class NCodeFoldingRange extends NData {
    public int startLine;
    public int endLine;

    public NCodeFoldingRange() {
    }

    @Override
    public void toXAML(e w) {
        List<String> attrs = new ArrayList<>();
        d.a(attrs, "StartLine", startLine);
        d.a(attrs, "EndLine", endLine);
        w.a("NCodeFoldingRange", attrs.toArray(new String[0]));
    }
}
