/*
 * Extends the grid editor with a window-part scale and size: Scale is added to the grid
 * attributes, and Size is written after the grid's own members.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.List;

public class NWindowPartEditor  extends NGridEditor {

    public int[] size;
    public int scale;

    @Override
    protected List<String> getXAMLAttributes() {
        List<String> attrs = super.getXAMLAttributes();
        d.a(attrs, "Scale", this.scale);
        return attrs;
    }

    @Override
    protected void writeMembers(e writer) {
        super.writeMembers(writer);
        
        writer.a("Size", this.size);
    }
}
