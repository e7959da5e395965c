/*
 * Records a font style code for one table cell by row and column, and writes it as a single
 * element with Row, Column and Style attributes, each number converted with String.valueOf.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

public class NTableCellFontStyle extends NData {
   public int row;
   public int column;
   public int style;

   public NTableCellFontStyle() {
   }

   public NTableCellFontStyle(int row, int column, int style) {
      this.row = row;
      this.column = column;
      this.style = style;
   }

   @Override
   public void toXAML(e writer) {
      writer.writeElement("NTableCellFontStyle", new String[]{"Row", String.valueOf(this.row), "Column", String.valueOf(this.column), "Style", String.valueOf(this.style)});
   }
}
