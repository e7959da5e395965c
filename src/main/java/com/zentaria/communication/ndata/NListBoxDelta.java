/*
 * Describes changes to a list box: removed and added indices, the added values and descriptions,
 * and the new selection. When more than 100 values are added, the values and descriptions travel
 * as a binary payload instead of as inline members.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.xaml.XamlAttributes;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NListBoxDelta extends NData {

  public int[] removed;
  public int[] added;
  public String[] addedValues;
  public String[] addedDescrs;

  public int[] selection;

  public boolean allItems;

  public boolean selectAll;

  /**
   * 101 added values return true and 100 return false; a null values array never does.
   */
  public boolean hasSourceWidgetBinaryData() {
    if (addedValues != null && addedValues.length > 100)
      return true;

    return false;
  }

  public Object getSourceWidgetBinaryData() {
    if (hasSourceWidgetBinaryData())
      return new String[][]{addedValues, addedDescrs};

    return null;
  }

  /**
   * A null payload changes nothing, and a missing row leaves its field as it was.
   */
  public void setSourceWidgetBinaryData(Object binaryData) {
    String[][] data = (String[][])binaryData;
    if (binaryData == null) {
      return;
    }

    if (data.length > 0) {
      addedValues = data[0];
    }

    if (data.length > 1) {
      addedDescrs = data[1];
    }
  }

  @Override
  public void toXAML(e writer) {
    List<String> params = new ArrayList<String>();

    if (allItems) XamlAttributes.addAttribute(params, "AllItems" , allItems);
    if (selectAll) XamlAttributes.addAttribute(params, "SelectAll" , selectAll);

    // The runtime simple class name is used, so a subclass writes under its own name.
    writer.startElement(getClass().getSimpleName(), params.toArray(new String[params.size()]));
    writeMembers(writer);
    writer.endElement(getClass().getSimpleName());
  }

  protected void writeMembers(e writer) {
    if (!selectAll)
      writer.writeInts("Selection", selection);
    // Added entries are written only together with removed ones, and values and descriptions only
    // when they are not sent as binary.
    if (removed!=null) {
      writer.writeInts("Removed", removed);
      writer.writeInts("Added", added);

      if (!hasSourceWidgetBinaryData()) {
        if (addedValues != null && addedValues.length > 0) {
          writer.writeStrings("AddedValues", addedValues);
        }

        if (addedDescrs != null && addedDescrs.length > 0) {
          writer.writeStrings("AddedDescrs", addedDescrs);
        }
      }
    }
  }

}
