/*
 * Describes a change to one table cell copied from a TableCellChange, where type holds the
 * changed-attribute code that toXAML tests with each Attribute's matches. Row and Col are always
 * written. Type is written only when it differs from the plain value code. Each attribute, and the
 * nested Foreground and choice arrays, is written only when type matches it.
 */
package com.zentaria.communication.ndata;

import com.zentaria.communication.util.TableCellChange;
import com.zentaria.util.xaml.XAMLAttributes;
import com.zentaria.util.f.e;

import java.util.ArrayList;

public class NTableCellUpdate extends NData {
   public int row;
   public int col;
   public int type;
   public String value;
   public boolean editable;
   public NColor foreground;
   public String toolTip;
   public int fontStyle;
   public String[] values;
   public String[] descriptions;
   public String statusDecoration;

   /**
    * Defaults type to the value code, so an update built this way leaves Type out of its output.
    */
   public NTableCellUpdate() {
      this.type = TableCellChange.Attribute.VALUE.getCode();
   }

   /**
    * Copies each field of change, taking type from changedAttributes and mapping tooltip, choices,
    * choiceLabels and status onto toolTip, values, descriptions and statusDecoration.
    */
   public NTableCellUpdate(int row, int col, TableCellChange change) {
      this.type = TableCellChange.Attribute.VALUE.getCode();
      this.row = row;
      this.col = col;
      this.type = change.changedAttributes;
      this.value = change.value;
      this.editable = change.editable;
      this.foreground = change.foreground;
      this.toolTip = change.tooltip;
      this.fontStyle = change.fontStyle;
      this.values = change.choices;
      this.descriptions = change.choiceLabels;
      this.statusDecoration = change.status;
   }

   @Override
   public void toXAML(e writer) {
      ArrayList<String> attributes = new ArrayList<>();
      XAMLAttributes.addAttribute(attributes, "Row", this.row);
      XAMLAttributes.addAttribute(attributes, "Col", this.col);
      // The value code is the implicit default, so Type appears only for other codes.
      if(this.type != TableCellChange.Attribute.VALUE.getCode()) {
         XAMLAttributes.addAttribute(attributes, "Type", this.type);
      }

      if(TableCellChange.Attribute.VALUE.matches(this.type)) {
         XAMLAttributes.addAttribute(attributes, "Value", this.value);
      }

      if(TableCellChange.Attribute.EDITABLE.matches(this.type)) {
         XAMLAttributes.addAttribute(attributes, "Editable", this.editable);
      }

      if(TableCellChange.Attribute.TOOLTIP.matches(this.type)) {
         XAMLAttributes.addAttribute(attributes, "ToolTip", this.toolTip);
      }

      if(TableCellChange.Attribute.FONTSTYLE.matches(this.type)) {
         XAMLAttributes.addAttribute(attributes, "FontStyle", this.fontStyle);
      }

      if(TableCellChange.Attribute.STATUS.matches(this.type)) {
         XAMLAttributes.addAttribute(attributes, "StatusDecoration", this.statusDecoration);
      }

      // All attributes must be gathered before the element starts; Foreground and the choice
      // arrays follow as nested members.
      writer.startElement("NTableCellUpdate", attributes.toArray(new String[attributes.size()]));
      if(TableCellChange.Attribute.FOREGROUND.matches(this.type)) {
         writer.writeMember("Foreground", this.foreground);
      }

      // Values and Descriptions are written together under the single CHOICES check.
      if(TableCellChange.Attribute.CHOICES.matches(this.type)) {
         writer.writeStringArray("Values", this.values);
         writer.writeStringArray("Descriptions", this.descriptions);
      }

      writer.endElement("NTableCellUpdate");
   }
}
