/*
 * Describes a toolbar that holds a menu. getXAMLAttributes builds on the common widget attributes:
 * it always adds tag and orientation, adds sizes only when set and flags only when true.
 * writeMembers passes the menu under Menu.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;

public class NToolBar extends NWidget {
  public NMenu menu;
  public String toolbarTag;
  public String orientation;
  public int width;
  public int height;
  public boolean singleButton;
  public boolean selected;
  public boolean shouldRelayoutOnBuild;
  public boolean extraSmallButtons;

  public NToolBar() {
    // Both constructors mark width and height as unset with -1. A toolbar with a size of 0 still
    // gets the attribute.
    this.width = -1;
    this.height = -1;
  }

  public NToolBar(String tag) {
    super(tag);
    this.width = -1;
    this.height = -1;
  }

  @Override
  protected ArrayList<String> getXAMLAttributes() {
    ArrayList attrs = getCommonXAMLAttributes();

    d.a(attrs, "ToolbarTag", this.toolbarTag);
    d.a(attrs, "Orientation", this.orientation);
    if (this.width >= 0) d.a(attrs, "Width", this.width);
    if (this.height >= 0) d.a(attrs, "Height", this.height);
    // Flags are written as literal true when set; false values are omitted.
    if (this.singleButton) d.a(attrs, "SingleButton", true);
    if (this.selected) d.a(attrs, "Selected", true);
    if (this.shouldRelayoutOnBuild) d.a(attrs, "ShouldRelayoutOnBuild", true);
    if (this.extraSmallButtons) d.a(attrs, "ExtraSmallButtons", true);
    return attrs;
  }

  @Override
  protected void writeMembers(e xmlEncoder) {
    // Only the menu is written here; the parent's writeMembers is not called.
    xmlEncoder.a("Menu", this.menu);
  }
}
