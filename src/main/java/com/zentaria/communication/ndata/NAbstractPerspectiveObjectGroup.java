/*
 * Adds relative and absolute size arrays to a perspective object and writes them after the
 * inherited members, under RelativeSize and AbsoluteSize.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

/**
 * A group of objects in a perspective.
 */
public abstract class NAbstractPerspectiveObjectGroup extends NPerspectiveObject {
	public double[] relativeSize;
	public double[] absoluteSize;
	
	public NAbstractPerspectiveObjectGroup() {
	}
	
	public NAbstractPerspectiveObjectGroup(String name) {
        super(name);
    }
	
	@Override
	protected void writeMembers(e stream) {
	    super.writeMembers(stream);
		stream.a("RelativeSize", relativeSize);
		stream.a("AbsoluteSize", absoluteSize);
	}
}
