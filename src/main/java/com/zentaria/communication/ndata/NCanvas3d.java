package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;

import java.util.ArrayList;

/**
 * A 3D canvas for situations where a 3D view is needed in a widget.
 */
public class NCanvas3d extends NWidget {
    public String targetAxis;

    public NCanvas3d() {
        
    }
    
    public NCanvas3d(String pathTag) {
        super(pathTag);
    }

    @Override
    protected ArrayList<String> getXAMLAttributes() {
        // Only the common attributes plus TargetAxis, which is passed even when null.
        ArrayList<String> props = getCommonXAMLAttributes();
        d.a(props, "TargetAxis", this.targetAxis);
        return props;
    }
}
