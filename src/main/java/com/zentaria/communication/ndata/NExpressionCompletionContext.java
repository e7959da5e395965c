/*
 * Carries one filter start index for expression completion and writes it as a single
 * FilterStartIndex attribute.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NExpressionCompletionContext extends NData {
    public int filterStartIndex;

    public NExpressionCompletionContext() {
    }

    public NExpressionCompletionContext(int filterStartIndex) {
        this.filterStartIndex = filterStartIndex;
    }

    @Override
    public void toXAML(e builder) {
        List<String> attrs = new ArrayList<>();
        d.a(attrs, "FilterStartIndex", filterStartIndex);
        // A single builder.a call is made, with no closing call after it, and no members are
        // written.
        builder.a(this.getClass().getSimpleName(), attrs.toArray(new String[attrs.size()]));
    }
}
