/*
 * Bundles a physics interface with its spatial dimension, area, description and application ID and
 * tag. The five strings become attributes, and the physics object is written as a nested Physics
 * member.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

public class NCsPhysicsInterfaceTest extends NData {

    /** The physics interface. */
    public NModelNavigatorPhysics physics;

    /** Spatial dimension. */
    public String sdim;

    /** Geometric area (sub)type. */
    public String area;

    /** Physics description. */
    public String descr;

    /** Application ID. */
    public String applID;

    /** Application tag. */
    public String applTag;


    @Override
    public void toXAML(e w) {
        // The runtime simple class name serves as both the opening and the closing tag.
        String clsName = this.getClass().getSimpleName();
        w.startElement(clsName, new String[]{
            "Sdim", sdim,
            "Area", area,
            "Descr", descr,
            "ApplID", applID,
            "ApplTag", applTag
        });
        w.writeObject("Physics", physics);
        w.endElement(clsName);
    }
}
