/*
 * A view container holding views and a standalone flag. It appends the flag to the inherited
 * attributes only when true and writes the views as a member.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NPerspectiveObjectViewContainer extends NAbstractPerspectiveObjectGroup {
	public boolean isStandalone;
	public List<NPerspectiveObjectView> children = new ArrayList();

	public NPerspectiveObjectViewContainer() { }
	public NPerspectiveObjectViewContainer(String tag) {
		super(tag);
	}

	@Override
	protected List<String> getXAMLAttributes() {
		List<String> attributes = super.getXAMLAttributes();
		// Written only when true. A false value produces no attribute.
		if (isStandalone) d.a(attributes, "IsStandalone", isStandalone);
		return attributes;
	}
	
	@Override
	protected void writeMembers(e serializer) {
		// The parent's members are written first, then the children.
		super.writeMembers(serializer);
    serializer.a("Children", children);
	}
}
