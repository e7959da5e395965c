package com.zentaria.communication.ndata;

import com.zentaria.util.xaml.XamlAttributes;
import com.zentaria.util.f.e;

import java.util.ArrayList;

/**
 * List box. Its values travel either as XAML strings or as a binary packet, depending on size.
 */
public class NListBox extends NWidget {
  // 0 = Values, 1 = Descriptions
  public String[][] listData;
  public String[] values;
  public String[] descriptions;
  public int[] selected;
  /**
   * -1 in height, width or minHeight means "not set", and that attribute is left out.
   */
  public int height = -1;
  public int width = -1;
  public int minHeight = -1;

  public String selectionMode;

  // True if the text in the listbox should be horizontally scrollable.
  public boolean horizontallyScrollable = false;
  public boolean verticallyScrollable = true;

  // True if the listbox should be programmatically set to "SelectAll"
  public boolean selectAll;
  // True if the listbox should show a resizer
  public boolean showResizer = false;
  public String itemTemplate;

  public NListBox() {
  }

  public NListBox(String tag) {
    super(tag);
  }

  public int getHeight() {
    return height;
  }

  /**
   * In case of big binary data, we don't send source widget information as
   * text but rather as a packet.
   *
   * @return if the source widget information is sent as binary data
   */
  @Override
  public boolean hasSourceWidgetBinaryData() {
    // Only the value row decides the transport: more than 100 values, for example 101, switches to
    // binary.
    if (listData != null &&
        listData.length > 0 &&
        listData[0].length > 100)
      return true;

    return false;
  }

  /**
   * In case of big binary data, we don't send source widget information in the
   * XAML string but rather in a binary packet.
   *
   * @return binary data for the list box information
   */
  @Override
  public Object getSourceWidgetBinaryData() {
    return listData;
  }

  /**
   * In case of big binary data, we don't send source widget information in the
   * XAML string but rather in a binary packet.
   *
   * @param binaryData binary data for the list box information
   */
  @Override
  public void setSourceWidgetBinaryData(Object binaryData) {
    // Replaces listData with the received array, which must be a String[][].
    listData = (String[][])binaryData;
  }

  /**
   * Non-null values take precedence over listData and are returned with descriptions as rows 0 and
   * 1. writeMembers reads only listData.
   */
  public String[][] getListData() {
    if (values != null) {
      String[][] listData = new String[2][];
      listData[0] = values;
      listData[1] = descriptions;
      return listData;
    }

    return listData;
  }

  @Override
  protected ArrayList<String> getXAMLAttributes() {
    ArrayList<String> array = getCommonXAMLAttributes();

    if (width >= 0) {
      XamlAttributes.addAttribute(array, "Width", width);
    }

    if (height >= 0) {
      XamlAttributes.addAttribute(array, "Height", height);
    }

    if (minHeight >= 0) {
      XamlAttributes.addAttribute(array, "MinHeight", minHeight);
    }

    XamlAttributes.addAttribute(array, "SelectionMode", selectionMode);

    if (horizontallyScrollable) {
      XamlAttributes.addAttribute(array, "HorizontallyScrollable", horizontallyScrollable);
    }

    // Vertical scrolling is on by default, so the attribute is written only when it is turned off.
    if (!verticallyScrollable) {
      XamlAttributes.addAttribute(array, "VerticallyScrollable", verticallyScrollable);
    }

    if (selectAll) {
      XamlAttributes.addAttribute(array, "SelectAll", selectAll);
    }

    if (showResizer) {
      XamlAttributes.addAttribute(array, "ShowResizer", showResizer);
    }

    XamlAttributes.addAttribute(array, "ItemTemplate", itemTemplate);

    return array;
  }

  @Override
  protected void writeMembers(e writer) {
    // Selected is left out under SelectAll, because the select-all flag already gives the
    // selection.
    if (!selectAll) {
      writer.writeInts("Selected", selected);
    }

    // In binary mode, values and descriptions go only in the packet and are left out of the XAML.
    if (!hasSourceWidgetBinaryData()) {
      if (listData != null && listData.length > 0) {
        writer.writeStrings("Values", listData[0]);
      }

      if (listData != null && listData.length > 1 && listData[1] != null) {
        writer.writeStrings("Descriptions", listData[1]);
      }
    }
  }
}
