/*
 * A widget with content, a placement, an optional connector, flags and a size. Attributes start
 * from getCommonXAMLAttributes and add only non-default values. Members follow the parent's.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.List;

public class NPopup extends NWidget {
  public NWidget                  content;
  public NPopupPlacement          placement;
  public NSearchTextTreeConnector connector;
  public boolean                  staysOpen;
  public boolean                  border       = true;
  public boolean                  escapeCloses = true;
  /**
   * -1 means unset. Only values of 0 or more are written, so a width of 0 is written and -1 is
   * left out.
   */
  public int                      width = -1;
  public int                      height = -1;

  public NPopup() {
    super();
  }

  public NPopup(String tag) {
    super(tag);
  }

  @Override
  protected List<String> getXAMLAttributes() {
    List<String> attributes = getCommonXAMLAttributes();
    // Each flag is written only when it differs from its initializer: staysOpen when true, border
    // and escapeCloses when false.
    if (staysOpen) d.a(attributes, "StaysOpen", staysOpen);
    if (!border) d.a(attributes, "Border", border);
    if (!escapeCloses) d.a(attributes, "EscapeCloses", escapeCloses);
    if (width >= 0) d.a(attributes, "Width", width);
    if (height >= 0) d.a(attributes, "Height", height);
    
    return attributes;
  }

  @Override
  protected void writeMembers(e serializer) {
    super.writeMembers(serializer);
    // Content and Placement are passed even when null. Connector is passed only when non-null.
    serializer.a("Content", content);
    serializer.a("Placement", placement);
    if (connector != null) serializer.a("Connector", connector);
  }
}
