/*
 * Asks which operations to include in an external import, sending the IDs of the operations
 * already in use.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

/**
 * Get information about which operations to include in an external import.
 */
public class NCadGetDynamicOps extends NCadOperation {
    public String[] usedOperationIDs;
    
    public NCadGetDynamicOps() {
        
    }
    
    public NCadGetDynamicOps(String[] usedOperationIDs) {
        this.usedOperationIDs = usedOperationIDs;
    }

    @Override
    public void toXAML(e stream) {
        List<String> props = new ArrayList<String>();
        // The attribute list is always empty, and the IDs go out as the UsedOperationIDs member
        // without a null check.
        stream.b("NCadGetDynamicOps", props.toArray(new String[0]));
        stream.c("UsedOperationIDs", usedOperationIDs);
        stream.b("NCadGetDynamicOps");
    }
}
