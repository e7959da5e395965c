/*
 * Accumulates the changes to send for a table: selection, full content or cell-level updates,
 * added and removed rows and columns, moved columns, headers and header visibility. The add
 * methods create their lists lazily, so a null list means that kind of change is absent and toXAML
 * skips it. A full content replacement takes precedence. When content is set, cell updates, row
 * changes, added column data and choice data are not written, while column structure, headers and
 * header visibility still are.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NTableDelta extends NData {
   public NTableContent content;
   public List<NTableCellUpdate> cellUpdates;
   public int[] rows = null;
   /**
    * -2 marks unset for both firstRowSelected and column; a selection is written only when rows is
    * non-null and column is not -2.
    */
   public int firstRowSelected = -2;
   public int column = -2;
   public List<NTableRowOrColumn> addedRows;
   public int[] removedRows;
   public List<NTableColumn> addedColumns;
   public List<NTableRowOrColumn> addedColumnData;
   public List<NTableChoiceColumn> choiceData;
   public int[] removedColumns;
   public List<NTableColumn> movedColumns;
   public List<NTableHeader> headers;
   public boolean[] showHeaders;

   /**
    * Single-cell selection: one row and a real column. firstRowSelected keeps whatever it held
    * before, -2 by default.
    */
   public void setSelection(int row, int column) {
      this.rows = new int[]{row};
      this.column = column;
   }

   /**
    * Row selection uses column -1, which still passes the -2 check in toXAML, so the selection is
    * written.
    */
   public void setSelection(int[] rows, int firstRowSelected) {
      this.rows = rows;
      this.firstRowSelected = firstRowSelected;
      this.column = -1;
   }

   public void setContent(NTableContent content) {
      this.content = content;
   }

   public void addCellUpdate(NTableCellUpdate update) {
      if(this.cellUpdates == null) {
         this.cellUpdates = new ArrayList<>();
      }

      this.cellUpdates.add(update);
   }

   public void addRow(NTableRowOrColumn row) {
      if(this.addedRows == null) {
         this.addedRows = new ArrayList<>();
      }

      this.addedRows.add(row);
   }

   public void setRemovedRows(int[] removedRows) {
      this.removedRows = removedRows;
   }

   public void setRemovedColumns(int[] removedColumns, List<NTableColumn> movedColumns) {
      this.removedColumns = removedColumns;
      this.movedColumns = movedColumns;
   }

   /**
    * Keeps addedColumns and addedColumnData in step, with one entry each per call. Choice data is
    * added only when non-null, so that list can be shorter.
    */
   public void addColumn(NTableColumn column, NTableRowOrColumn columnData, NTableChoiceColumn choiceColumn) {
      if(this.addedColumns == null) {
         this.addedColumns = new ArrayList<>();
      }

      this.addedColumns.add(column);
      if(this.addedColumnData == null) {
         this.addedColumnData = new ArrayList<>();
      }

      this.addedColumnData.add(columnData);
      if(choiceColumn != null) {
         if(this.choiceData == null) {
            this.choiceData = new ArrayList<>();
         }

         this.choiceData.add(choiceColumn);
      }

   }

   /**
    * Adds only the column definition, without column data or choices.
    */
   public void addColumn(NTableColumn column) {
      if(this.addedColumns == null) {
         this.addedColumns = new ArrayList<>();
      }

      this.addedColumns.add(column);
   }

   public void addHeader(NTableHeader header) {
      if(this.headers == null) {
         this.headers = new ArrayList<>();
      }

      this.headers.add(header);
   }

   /**
    * showHeaders is a one-element array, so repeated calls overwrite it and the last value wins.
    */
   public void addShowHeaderUpdate(boolean show) {
      if(this.showHeaders == null) {
         this.showHeaders = new boolean[1];
      }

      this.showHeaders[0] = show;
   }

   @Override
   public void toXAML(e writer) {
      // Example: after setSelection(4, 2), the element gets Column=2 and FirstRowSelected=-2 with
      // Rows [4]. A delta with no selection opens the element with no attributes.
      if(this.rows != null && this.column != -2) {
         writer.startElement("NTableDelta", new String[]{"Column", String.valueOf(this.column), "FirstRowSelected", String.valueOf(this.firstRowSelected)});
         writer.writeMember("Rows", this.rows);
      } else {
         writer.startElement("NTableDelta", new String[0]);
      }

      // A non-null content suppresses the whole else branch, so content and cell-level members are
      // never written together.
      if(this.content != null) {
         writer.writeMember("Content", this.content);
      } else {
         if(this.cellUpdates != null) {
            writer.writeMember("CellUpdates", this.cellUpdates);
         }

         if(this.addedRows != null) {
            writer.writeMember("AddedRows", this.addedRows);
         }

         if(this.removedRows != null) {
            writer.writeMember("RemovedRows", this.removedRows);
         }

         if(this.addedColumnData != null) {
            writer.writeMember("AddedColumnData", this.addedColumnData);
         }

         if(this.choiceData != null) {
            writer.writeMember("ChoiceData", this.choiceData);
         }
      }

      // Column structure, headers and header visibility are written in both cases, after the
      // content part.
      if(this.addedColumns != null) {
         writer.writeMember("AddedColumns", this.addedColumns);
      }

      if(this.movedColumns != null) {
         writer.writeMember("MovedColumns", this.movedColumns);
      }

      if(this.removedColumns != null) {
         writer.writeMember("RemovedColumns", this.removedColumns);
      }

      if(this.headers != null) {
         writer.writeMember("Headers", this.headers);
      }

      if(this.showHeaders != null) {
         writer.writeMember("ShowHeaders", this.showHeaders);
      }

      writer.endElement("NTableDelta");
   }
}
