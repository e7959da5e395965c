/*
 * Writes a description attribute and, when present, a list of physics interface tests under an
 * element named after the runtime class.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

import java.util.List;

public class NSuitePhysicsArea extends NData {
    public String description;
    public List<NCsPhysicsInterfaceTest> physicsTests;

    public NSuitePhysicsArea() {
    }

    @Override
    public void toXAML(e writer) {
        // getSimpleName makes a subclass write under its own class name rather than
        // NSuitePhysicsArea.
        String simpleName = this.getClass().getSimpleName();
        writer.b(simpleName, new String[]{"Description", this.description});
        if (this.physicsTests != null && this.physicsTests.size() > 0) {
            writer.a("PhysicsTests", this.physicsTests);
        }

        writer.b(simpleName);
    }
}
