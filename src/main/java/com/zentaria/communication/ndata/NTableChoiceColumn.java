/*
 * Gives a table column its choice values with matching descriptions, and optionally per-row choice
 * lists as NTableColumnChoices. It writes a Column attribute and the two string arrays, and writes
 * Choices only when that list is non-null.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

import java.util.List;

public class NTableChoiceColumn extends NData {
   public int column;
   public String[] values;
   public String[] descriptions;
   public List<NTableColumnChoices> choices;

   public NTableChoiceColumn() {
   }

   public NTableChoiceColumn(int column, int row) {
      this.column = column;
   }

   @Override
   public void toXAML(e writer) {
      writer.startElement("NTableChoiceColumn", new String[]{"Column", String.valueOf(this.column)});
      writer.writeStringArray("Values", this.values);
      writer.writeStringArray("Descriptions", this.descriptions);
      if(this.choices != null) {
         writer.writeMember("Choices", this.choices);
      }

      writer.endElement("NTableChoiceColumn");
   }
}
