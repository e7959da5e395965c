/*
 * Holds a status decoration for one table cell and writes it as an element with Row, Column and
 * StatusDecoration attributes and no members.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.classes.StatusDecoration;
import com.zentaria.util.f.e;

public class NTableCellStatus extends NData {
   public int row;
   public int column;
   public String statusDecoration;

   public NTableCellStatus() {
   }

   public NTableCellStatus(int row, int column, StatusDecoration decoration) {
      this.row = row;
      this.column = column;
      // The decoration's toString form is stored, so a null decoration throws here. The
      // no-argument constructor leaves the field null instead.
      this.statusDecoration = decoration.toString();
   }

   @Override
   public void toXAML(e writer) {
      writer.startElement("NTableCellStatus", new String[]{"Row", String.valueOf(this.row), "Column", String.valueOf(this.column), "StatusDecoration", this.statusDecoration});
      writer.endElement("NTableCellStatus");
   }
}
