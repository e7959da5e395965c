/*
 * Pairs a table cell's row and column with an NColor. It writes an element with the coordinates as
 * attributes and the color as a nested Color member between the start and end calls.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

public class NTableCellForeground extends NData {
   public int row;
   public int column;
   public NColor color;

   public NTableCellForeground() {
   }

   public NTableCellForeground(int row, int column, NColor color) {
      this.row = row;
      this.column = column;
      this.color = color;
   }

   @Override
   public void toXAML(e writer) {
      writer.startElement("NTableCellForeground", new String[]{"Row", String.valueOf(this.row), "Column", String.valueOf(this.column)});
      writer.writeMember("Color", this.color);
      writer.endElement("NTableCellForeground");
   }
}
