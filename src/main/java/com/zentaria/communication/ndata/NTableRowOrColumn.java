/*
 * Describes one table row or column: cell data, per-cell editability, optional choice lists,
 * foreground and tooltip lists, and a position. toXAML passes b only the attributes that differ
 * from their defaults, then writes the members in a fixed order, then calls b again with the name
 * alone.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NTableRowOrColumn extends NData {
  public String[] data;
  public boolean[] editable;
  public List<NTableCellForeground> foregrounds;
  public List<NTableCellToolTip> toolTips;
  public List<NTableColumnChoices> choices;
  public boolean editInLastRowIfTabbedOutsideTable;
  public int index;

  public NTableRowOrColumn() {
    // -1 means no index; toXAML writes Index only for 0 or more, so index 0 is written.
    this.index = -1;
    this.foregrounds = new ArrayList();
    this.toolTips = new ArrayList();
  }

  public void addChoices(NTableColumnChoices columnChoices) {
    // choices is created on first use, so it stays null until addChoices runs, and toXAML then
    // leaves out Choices entirely.
    if (this.choices == null) this.choices = new ArrayList();
    this.choices.add(columnChoices);
  }

  @Override
  public void toXAML(e xmlEncoder) {
    List<String> attrs = new ArrayList<>();
    // The flag is added only when true, so a false value produces no attribute.
    if (this.editInLastRowIfTabbedOutsideTable)
      d.a(attrs, "EditInLastRowIfTabbedOutsideTable", this.editInLastRowIfTabbedOutsideTable);
    if (this.index > -1) d.a(attrs, "Index", this.index);

    xmlEncoder.b("NTableRowOrColumn", attrs.toArray(new String[0]));

    // Data and Editable are passed on every call, even when their arrays are null.
    xmlEncoder.c("Data", this.data);
    xmlEncoder.a("Editable", this.editable);
    if (this.choices != null) xmlEncoder.a("Choices", this.choices);
    xmlEncoder.a("Foregrounds", this.foregrounds);
    xmlEncoder.a("ToolTips", this.toolTips);

    xmlEncoder.b("NTableRowOrColumn");
  }
}
