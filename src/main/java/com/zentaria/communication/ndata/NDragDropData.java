/*
 * Wraps one optional NModelData for drag and drop; hasData reports whether it is set, and toXAML
 * writes the Data member only when it is non-null.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

public class NDragDropData extends NData {
    public NModelData data;

    public boolean hasData() {
        return data != null;
    }

    @Override
    public void toXAML(e builder) {
        builder.b(getClass().getSimpleName(), new String[0]);
        if (data != null) {
            builder.a("Data", data);
        }
        builder.b(getClass().getSimpleName());
    }

    public void setData(NModelData data) {
        this.data = data;
    }
}
