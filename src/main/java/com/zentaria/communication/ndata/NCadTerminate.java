/*
 * Asks for the named CAD link to be terminated, sending only the link name.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

/**
 * A request to terminate the named CAD link.
 */
public class NCadTerminate extends NCadOperation {
    public String linkName;
    
    public NCadTerminate() {
        
    }
    
    public NCadTerminate(String linkName) {
        this.linkName = linkName;
    }

    @Override
    public void toXAML(e stream) {
        List<String> props = new ArrayList<String>();
        // The link name is the only attribute, and the tag is passed twice with no members in
        // between.
        d.a(props, "LinkName", this.linkName);
        stream.b("NCadTerminate", props.toArray(new String[0]));
        stream.b("NCadTerminate");
    }
}
