/*
 * Attaches tooltip text to one table cell, addressed by row and column, and writes it as a single
 * element with Row, Column and Text attributes.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

public class NTableCellToolTip extends NData {
   public int row;
   public int column;
   public String text;

   public NTableCellToolTip() {
   }

   public NTableCellToolTip(int row, int column, String text) {
      this.row = row;
      this.column = column;
      this.text = text;
   }

   @Override
   public void toXAML(e writer) {
      writer.writeElement("NTableCellToolTip", new String[]{"Row", String.valueOf(this.row), "Column", String.valueOf(this.column), "Text", this.text});
   }
}
