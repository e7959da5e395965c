/*
 * Base for drawable items. The final toXAML gathers subclass attributes, appends position, size
 * and visibility, and brackets writeMembers between two serializer.b calls on the simple class
 * name.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;

public abstract class NPaintable extends NData {
  public String paintableTag;
  public int xRel;
  public int yRel;
  public int width;
  public int height;
  public boolean isVisible = false;

  protected void writeMembers(e serializer) {
    // Derived classes can override this if they need to write other members
  }

  /**
   * A subclass may return null. toXAML then starts from an empty list.
   */
  protected abstract ArrayList<String> getXAMLAttributes();

  @Override
  public final void toXAML(e serializer) {
    String tagName = getClass().getSimpleName();
    ArrayList<String> attributes = getXAMLAttributes();
    
    if (attributes == null) {
        attributes = new ArrayList<String>();
    }
    
    // These common fields are appended after the subclass attributes, so they always come last in
    // the array.
    d.a(attributes, "PaintableTag", paintableTag);
    d.a(attributes, "XRel", xRel);
    d.a(attributes, "YRel", yRel);
    d.a(attributes, "Width", width);
    d.a(attributes, "Height", height);
    d.a(attributes, "IsVisible", isVisible);

    // The order is fixed: first the name with the attributes, then any members, then the name
    // alone.
    serializer.b(tagName, attributes.toArray(new String[attributes.size()]));
    writeMembers(serializer);
    serializer.b(tagName);
  }
}
