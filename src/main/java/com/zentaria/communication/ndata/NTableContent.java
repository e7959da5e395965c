/*
 * Holds a table's full cell data as rows of strings, along with per-cell editability, choice
 * columns, and per-cell foregrounds, tooltips and status decorations. It writes each of these as a
 * named member inside one NTableContent element. The constructor starts all four lists empty and
 * data as a zero-row array, while editable starts null.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NTableContent extends NData {
   public String[][] data = new String[0][];
   public boolean[][] editable;
   public List<NTableChoiceColumn> choiceData;
   public List<NTableCellForeground> foregrounds;
   public List<NTableCellToolTip> toolTips;
   public List<NTableCellStatus> statusDecorations;

   public NTableContent() {
      this.choiceData = new ArrayList<>();
      this.foregrounds = new ArrayList<>();
      this.toolTips = new ArrayList<>();
      this.statusDecorations = new ArrayList<>();
   }

   @Override
   public void toXAML(e writer) {
      writer.startElement("NTableContent", new String[0]);
      writer.writeMember("Data", this.data);
      writer.writeMember("Editable", this.editable);
      writer.writeMember("ChoiceData", this.choiceData);
      writer.writeMember("Foregrounds", this.foregrounds);
      writer.writeMember("ToolTips", this.toolTips);
      writer.writeMember("StatusDecorations", this.statusDecorations);
      writer.endElement("NTableContent");
   }
}
