/*
 * Base for perspective entries keyed by viewTag. The final toXAML writes the simple class name
 * with the subclass's attribute list, then writeMembers, then the name again, so subclasses extend
 * only those two hooks.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public abstract class NPerspectiveObject extends NData {
	public String viewTag;
	
	public NPerspectiveObject() { }
	public NPerspectiveObject(String viewTag) {
		this.viewTag = viewTag;
	}

	protected void writeMembers(e serializer) {
		// Derived classes can override this if they need to write other members
	}
	
	/**
	 * Builds a fresh list each call. Subclasses call this first and then append their own
	 * attributes, so ViewTag leads the array.
	 */
	protected List<String> getXAMLAttributes() {
		List<String> attributes = new ArrayList<String>();
    d.a(attributes, "ViewTag", viewTag);
		return attributes;
	}
	
	@Override
	public final void toXAML(e serializer) {
		// The runtime simple class name becomes the element name, so each subclass writes under
		// its own name.
		String tagName = getClass().getSimpleName();
		serializer.b(
		    tagName, 
		    getXAMLAttributes().toArray(new String[0]));
		writeMembers(serializer);
		serializer.b(tagName);
	}
}
