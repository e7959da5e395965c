/*
 * Holds choice values and descriptions that apply either to one row or to one column, and writes
 * them under whichever of Row or Column applies.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

public class NTableColumnChoices extends NData {
   public int row;
   public int column;
   public String[] values;
   public String[] descriptions;

   /**
    * column -1 marks row mode, which both the no-argument and the three-argument constructors use.
    */
   public NTableColumnChoices() {
      this.column = -1;
   }

   public NTableColumnChoices(String[] values, String[] descriptions, int row) {
      this.column = -1;
      this.row = row;
      this.values = values;
      this.descriptions = descriptions;
   }

   public NTableColumnChoices(String[] values, String[] descriptions, int row, int column) {
      this(values, descriptions, row);
      this.column = column;
   }

   @Override
   public void toXAML(e writer) {
      // Column wins when it is zero or more; otherwise only Row is written. Example: row 3 with
      // column -1 gives Row=3, while row 3 with column 2 gives Column=2 and drops the row.
      if(this.column >= 0) {
         writer.startElement("NTableColumnChoices", new String[]{"Column", String.valueOf(this.column)});
      } else {
         writer.startElement("NTableColumnChoices", new String[]{"Row", String.valueOf(this.row)});
      }

      writer.writeStringArray("Values", this.values);
      writer.writeStringArray("Descriptions", this.descriptions);
      writer.endElement("NTableColumnChoices");
   }
}
