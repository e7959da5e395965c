/*
 * Extends NListBoxDelta with a list of added items, written as AddedItems after the parent's
 * members.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NTableListBoxDelta extends NListBoxDelta {
  public List<NListBoxItem> addedItems;

  public NTableListBoxDelta() {
    // Starts the list empty, so it is not null unless it is reassigned.
    this.addedItems = new ArrayList();
  }

  @Override
  protected void writeMembers(e xmlEncoder) {
    super.writeMembers(xmlEncoder);
    xmlEncoder.a("AddedItems", this.addedItems);
  }
}
