/*
 * Sends a numbered test function to a named CAD link, along with a path.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

/**
 * A test function sent to the CAD import module.
 */
public class NCadTestFunction extends NCadOperation {
    public String linkName;
    public int testFunc;
    public String path;
    
    public NCadTestFunction() {
        
    }
    
    public NCadTestFunction(String linkName, int testFunc, String path) {
        this.linkName = linkName;
        this.testFunc = testFunc;
        this.path = path;
    }

    @Override
    public void toXAML(e stream) {
        List<String> props = new ArrayList<String>();
        // Attributes go out in the order test function, link name, path, which differs from the
        // constructor's argument order; the tag is then passed again with no members.
        d.a(props, "TestFunc", this.testFunc);
        d.a(props, "LinkName", this.linkName);
        d.a(props, "Path", this.path);
        stream.b("NCadTestFunction", props.toArray(new String[0]));
        stream.b("NCadTestFunction");
    }
}
