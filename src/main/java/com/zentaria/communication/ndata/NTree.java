/*
 * Describes a tree widget with child items, a selection and display settings. getXAMLAttributes
 * always adds selection mode, height, width and the bring-into-view value, and adds the rest only
 * when they differ from their field defaults. writeMembers writes the children and, if set, the
 * selection.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NTree extends NWidget {
  public String selectionMode;
  public int height;
  /**
   * -1 means no minimum height; a value of 0 or more is written.
   */
  public int minHeight = -1;
  public int width;
  public boolean isTextSelection;
  public boolean useToolTips;
  public List<NTreeItem> children = new ArrayList();
  public String[] selection;
  public String bringIntoView;
  public boolean reselectOnFocus;
  public boolean showResizer = false;
  public boolean confirmListener = false;
  /**
   * The default is DEFAULT. The check is written as "DEFAULT".equals, so a null iconSize counts as
   * different and is passed on.
   */
  public String iconSize = "DEFAULT";
  public boolean leafNavigation;
  /**
   * border and innerHitTestVisible default to true and are written only when false.
   */
  public boolean border = true;
  public boolean innerHitTestVisible = true;

  public NTree() {
  }

  public NTree(String tag) {
    super(tag);
  }

  @Override
  protected ArrayList<String> getXAMLAttributes() {
    ArrayList attrs = getCommonXAMLAttributes();
    d.a(attrs, "SelectionMode", this.selectionMode);
    d.a(attrs, "Height", this.height);
    d.a(attrs, "Width", this.width);
    d.a(attrs, "BringIntoView", this.bringIntoView);

    if (this.minHeight >= 0) d.a(attrs, "MinHeight", this.minHeight);
    if (this.isTextSelection) d.a(attrs, "IsTextSelection", this.isTextSelection);
    if (this.useToolTips) d.a(attrs, "UseToolTips", this.useToolTips);
    if (this.reselectOnFocus) d.a(attrs, "ReselectOnFocus", this.reselectOnFocus);
    if (this.showResizer) d.a(attrs, "ShowResizer", this.showResizer);
    if (this.confirmListener) d.a(attrs, "ConfirmListener", this.confirmListener);
    if (!"DEFAULT".equals(this.iconSize)) d.a(attrs, "IconSize", this.iconSize);
    if (this.leafNavigation) d.a(attrs, "LeafNavigation", this.leafNavigation);
    if (!this.border) d.a(attrs, "Border", this.border);
    if (!this.innerHitTestVisible) d.a(attrs, "InnerHitTestVisible", this.innerHitTestVisible);
    return attrs;
  }

  @Override
  protected void writeMembers(e xmlEncoder) {
    // Children is written even when the list is empty; Selection is skipped when it is null.
    xmlEncoder.a("Children", this.children);

    if (this.selection != null)
      xmlEncoder.c("Selection", this.selection);
  }
}
