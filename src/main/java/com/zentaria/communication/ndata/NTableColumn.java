/*
 * Describes one table column and writes it as one element whose attributes come from
 * getCommonAttributes. Attributes with a default are skipped when they are at that default: header
 * and icons when null, popup width when -1, the double-click flag when false, and text alignment
 * when 1. Data type, width and the three sizing flags are always added.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.xaml.XAMLAttributes;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NTableColumn extends NData {
   public String header;
   public String dataTypeStr;
   public int width;
   public int popupWidth;
   public boolean autoSize;
   public boolean grow;
   public boolean resizable;
   public String checkedIcon;
   public String uncheckedIcon;
   public boolean noChangeOnDblClick;
   /**
    * 1 is treated as the default alignment, and only other values are written.
    */
   public int textAlignment = 1;

   @Override
   public void toXAML(e writer) {
      List<String> attributes = this.getCommonAttributes();
      writer.writeElement("NTableColumn", attributes.toArray(new String[attributes.size()]));
   }

   protected List<String> getCommonAttributes() {
      ArrayList<String> attributes = new ArrayList<>();
      if(this.header != null) {
         XAMLAttributes.addAttribute(attributes, "Header", this.header);
      }

      XAMLAttributes.addAttribute(attributes, "DataTypeStr", this.dataTypeStr);
      XAMLAttributes.addAttribute(attributes, "Width", this.width);
      // popupWidth starts at 0 like any int field, so it must be set to -1 to omit the attribute.
      if(this.popupWidth != -1) {
         XAMLAttributes.addAttribute(attributes, "PopupWidth", this.popupWidth);
      }

      XAMLAttributes.addAttribute(attributes, "AutoSize", this.autoSize);
      XAMLAttributes.addAttribute(attributes, "Grow", this.grow);
      XAMLAttributes.addAttribute(attributes, "Resizable", this.resizable);
      if(this.checkedIcon != null) {
         XAMLAttributes.addAttribute(attributes, "CheckedIcon", this.checkedIcon);
      }

      if(this.uncheckedIcon != null) {
         XAMLAttributes.addAttribute(attributes, "UncheckedIcon", this.uncheckedIcon);
      }

      if(this.noChangeOnDblClick) {
         XAMLAttributes.addAttribute(attributes, "NoChangeOnDblClick", this.noChangeOnDblClick);
      }

      if(this.textAlignment != 1) {
         XAMLAttributes.addAttribute(attributes, "TextAlignment", this.textAlignment);
      }

      return attributes;
   }
}
