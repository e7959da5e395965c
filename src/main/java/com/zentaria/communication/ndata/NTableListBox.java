/*
 * Extends NListBox with a type, a border flag, a minimum width and its own item list. The three
 * values are appended after the inherited attributes, and the items are written after the
 * inherited members.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NTableListBox extends NListBox {
  public String type;
  public List<NListBoxItem> items;
  public boolean border;
  public int minWidth;

  public NTableListBox() {
    // Both constructors start with an empty list, so writeMembers hands e.a an empty list rather
    // than null until items are added.
    this.items = new ArrayList();
  }

  public NTableListBox(String tag) {
    super(tag);
    this.items = new ArrayList();
  }

  @Override
  protected ArrayList<String> getXAMLAttributes() {
    ArrayList attrs = super.getXAMLAttributes();
    d.a(attrs, "Type", this.type);
    d.a(attrs, "Border", this.border);
    d.a(attrs, "MinWidth", this.minWidth);
    return attrs;
  }

  @Override
  protected void writeMembers(e xmlEncoder) {
    super.writeMembers(xmlEncoder);
    xmlEncoder.a("Items", this.items);
  }
}
