/*
 * A group container with an orientation and child groups. It appends Orientation to the inherited
 * attributes and writes the children as a member.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NPerspectiveObjectGroupContainer extends NAbstractPerspectiveObjectGroup {
  public String orientation;
  public List<NAbstractPerspectiveObjectGroup> children = new ArrayList();

  public NPerspectiveObjectGroupContainer() {}

  public NPerspectiveObjectGroupContainer(String tag) {
    super(tag);
  }

  @Override
  protected List<String> getXAMLAttributes() {
  	// The parent list is extended in place. Orientation follows any inherited attributes.
  	List<String> attributes = super.getXAMLAttributes();
  	d.a(attributes, "Orientation", orientation);
  	return attributes;
  }
  
  @Override
  protected void writeMembers(e serializer) {
    // The parent's members are written first, then Children.
    super.writeMembers(serializer);
    serializer.a("Children", children);
  }
}
