/*
 * A container that holds a list of paintables plus a size. It adds Width and Height to the
 * inherited attributes and writes the list as the Paintables member.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NPaintPanel extends NContainer {
  public List<NPaintable> paintables = new ArrayList();
  /**
   * Defaults to -1. Unlike NPopup, the value is always added, so an unset size is written as "-1".
   */
  public int width = -1;
  public int height = -1;

  public NPaintPanel() {}

  public NPaintPanel(String tag) {
    super(tag);
  }

  @Override
  protected ArrayList<String> getXAMLAttributes() {
    // Appends names and values as alternating strings after whatever the parent returned. For
    // example, a width of 40 adds "Width", "40".
    ArrayList<String> attributes = super.getXAMLAttributes();
    attributes.add("Width");
    attributes.add(String.valueOf(width));
    attributes.add("Height");
    attributes.add(String.valueOf(height));
    
    return attributes;
  }
  
  @Override
  protected void writeMembers(e serializer) {
    serializer.a("Paintables", paintables);
  }
}
