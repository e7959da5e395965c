/*
 * Describes one perspective by ID, orientation and two flags, and holds its child groups. toXAML
 * brackets the children between an opening and a closing serializer.b call.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NPerspective extends NData {
  public String perspectiveID;
  public String orientation;
  public boolean fixed;
  public boolean isCurrent;
  public List<NAbstractPerspectiveObjectGroup> children = new ArrayList();

  public NPerspective() {}

  public NPerspective(String perspectiveID) {
    this.perspectiveID = perspectiveID;
  }

  @Override
  public void toXAML(e serializer) {
    List<String> attributes = new ArrayList<String>();
    d.a(attributes, "PerspectiveID", perspectiveID);
    d.a(attributes, "Orientation", orientation);
    // The boolean flags are added only when true, so a false value leaves the attribute out
    // entirely.
    if (fixed) d.a(attributes, "Fixed", fixed);
    if (isCurrent) d.a(attributes, "IsCurrent", isCurrent);

    serializer.b("NPerspective", attributes.toArray(new String[attributes.size()]));
    // The children list is passed whole under "Children". It starts empty, never null, unless
    // replaced.
    serializer.a("Children", children);
    serializer.b("NPerspective");
  }
}
