/*
 * Extends NStateButton with icon, size, style and highlight settings appended to the parent's
 * attribute list. Both constructors set the same defaults, and the attribute method leaves those
 * defaults out.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;

import java.util.ArrayList;

public class NToggleButton extends NStateButton {
  public String icon;
  public int height;
  public int width;
  public boolean resizeIcon;
  public boolean highlightSelected;
  public String style;

  public NToggleButton() {
    // -1 for height and width means unset. Only values of 0 or more are written, so a width of 0
    // is still written.
    this.height = -1;
    this.width = -1;
    this.resizeIcon = true;
    this.highlightSelected = true;
  }

  public NToggleButton(String tag, String text, boolean selected, boolean bigButton, String style) {
    super(tag, text, selected, bigButton);
    this.height = -1;
    this.width = -1;
    this.resizeIcon = true;
    this.highlightSelected = true;
    this.style = style;
  }

  @Override
  protected ArrayList<String> getXAMLAttributes() {
    ArrayList attrs = super.getXAMLAttributes();
    // Icon is appended directly as a name-then-value pair, and only when it is non-null.
    if (this.icon != null) {
      attrs.add("Icon");
      attrs.add(this.icon);
    }
    if (this.height >= 0) d.a(attrs, "Height", this.height);
    if (this.width >= 0) d.a(attrs, "Width", this.width);
    // resizeIcon and highlightSelected default to true, so they are written only when false.
    if (!this.resizeIcon) d.a(attrs, "ResizeIcon", false);
    // Style is passed on every call, even when it is null.
    d.a(attrs, "Style", this.style);
    if (!this.highlightSelected) d.a(attrs, "HighlightSelected", false);
    return attrs;
  }
}
