/*
 * A list box row whose strings go inside the element, with an Icon attribute only when an icon is
 * set.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

public class NListBoxItem extends NData {
  public String icon;
  public String[] strings;

  @Override
  public void toXAML(e writer) {
    String[] params = icon != null ? new String[] { "Icon", icon } : new String[0];
    writer.startElement("NListBoxItem", params);
    writer.writeStrings("Strings", strings);
    writer.endElement("NListBoxItem");
  }
}
