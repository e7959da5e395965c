/*
 * Carries a table widget's columns, content, scrolling, popup, sorting, selection and key
 * settings, and outputs them as attributes followed by members. Flags whose default is false are
 * added only when they are set, and popup sizes only when they are not -1. Height, both scroll
 * flags, popup window, column sorting and multi-select are always added.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.xaml.XAMLAttributes;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NTable extends NWidget {
   public List<NTableColumn> columns = new ArrayList<>();
   public NTableContent content;
   public boolean verticalScroll;
   public boolean horizontalScroll;
   public int height;
   public boolean popUpWindow;
   public int popupHeight;
   public int popupWidth;
   public boolean prohibitResizer = false;
   public int columnSorting;
   public boolean noDlgBoxHack;
   public int[] editKeys;
   public int[] consumedEditKeys;
   public boolean multiSelect;
   public int[] selection;
   public boolean hasEditModeContextMenu;

   public NTable() {
   }

   public NTable(String tag) {
      super(tag);
   }

   @Override
   protected List<String> getXAMLAttributes() {
      ArrayList attributes = this.getCommonXAMLAttributes();
      XAMLAttributes.addAttribute(attributes, "VerticalScroll", this.verticalScroll);
      XAMLAttributes.addAttribute(attributes, "HorizontalScroll", this.horizontalScroll);
      if(this.prohibitResizer) {
         XAMLAttributes.addAttribute(attributes, "ProhibitResizer", this.prohibitResizer);
      }

      XAMLAttributes.addAttribute(attributes, "Height", this.height);
      // -1 marks an unset popup size. An int field starts at 0, so -1 must be assigned explicitly
      // to leave the attribute out.
      if(this.popupHeight != -1) {
         XAMLAttributes.addAttribute(attributes, "PopupHeight", this.popupHeight);
      }

      if(this.popupWidth != -1) {
         XAMLAttributes.addAttribute(attributes, "PopupWidth", this.popupWidth);
      }

      XAMLAttributes.addAttribute(attributes, "PopUpWindow", this.popUpWindow);
      XAMLAttributes.addAttribute(attributes, "ColumnSorting", this.columnSorting);
      if(this.noDlgBoxHack) {
         XAMLAttributes.addAttribute(attributes, "NoDlgBoxHack", this.noDlgBoxHack);
      }

      XAMLAttributes.addAttribute(attributes, "MultiSelect", this.multiSelect);
      // A literal true is written, since this branch only runs when the flag is set.
      if(this.hasEditModeContextMenu) {
         XAMLAttributes.addAttribute(attributes, "HasEditModeContextMenu", true);
      }

      return attributes;
   }

   @Override
   protected void writeMembers(e writer) {
      writer.writeMember("Columns", this.columns);
      writer.writeMember("Content", this.content);
      // The three int arrays are written only when non-null and non-empty, so null and an empty
      // array give the same output.
      if(this.editKeys != null && this.editKeys.length > 0) {
         writer.writeMember("EditKeys", this.editKeys);
      }

      if(this.consumedEditKeys != null && this.consumedEditKeys.length > 0) {
         writer.writeMember("ConsumedEditKeys", this.consumedEditKeys);
      }

      if(this.selection != null && this.selection.length > 0) {
         writer.writeMember("Selection", this.selection);
      }

   }
}
