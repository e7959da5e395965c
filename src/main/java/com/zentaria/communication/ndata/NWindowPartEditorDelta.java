/*
 * Grid editor delta for a window part. On top of NGridEditorDelta's output, it adds an optional
 * clear-selection flag, the scale and a size array.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.List;

public class NWindowPartEditorDelta extends NGridEditorDelta {

    public int[] size;
    public int scale;
    public boolean clearRowColSelection;

    @Override
    protected List<String> getXAMLAttributes() {
        List<String> attrs = super.getXAMLAttributes();
        if (this.clearRowColSelection) {
            d.a(attrs, "ClearRowColSelection", this.clearRowColSelection);
        }

        // Scale is written on every call, even when it is 0, unlike the flag above and the size
        // below, which appear only when set.
        d.a(attrs, "Scale", this.scale);

        return attrs;
    }

    /* (non-Javadoc)
     * @see com.zentaria.communication.ndata.NGridEditorDelta#writeMembers(com.zentaria.util.f.e)
     */
    @Override
    protected void writeMembers(e writer) {
        super.writeMembers(writer);

        if (this.size != null) {
            writer.a("Size", this.size);
        }
    }
}
