/*
 * Holds a widget's grid placement and sizing and turns it into a flat list of alternating
 * attribute names and values. Row and column are always written. Spans, fill, grow and alignments
 * are written only when they differ from the private defaults, and margins and height fractions
 * only when non-negative.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.xaml.XamlAttributes;
import com.zentaria.util.f.e;

import java.util.ArrayList;

public class NLayoutInfo extends NData {

  /** Size policy enum. */
  public static enum SizePolicy {
    N,
    H,
    V,
    B
  };

  /** Horizontal alignment enum. */
  public static enum HorizontalAlignment {
    L,
    C,
    R,
    F
  };


  /** Vertical alignment enum. */
  public static enum VerticalAlignment {
    T,
    C,
    B,
    F
  };


  /**
   * -1 marks an unset margin, which toXAML leaves out; 0 is a real margin and is written.
   */
  public int horizontalMargin = -1;

  public int verticalMargin = -1;

  public int row;
  public int column;
  public int rowSpan = ROW_SPAN_DEFAULT;
  public int columnSpan = COLUMN_SPAN_DEFAULT;
  public SizePolicy fill = FILL_DEFAULT;
  public SizePolicy grow = GROW_DEFAULT;
  public HorizontalAlignment hAlign = HORIZONTAL_DEFAULT;
  public VerticalAlignment vAlign = VERTICAL_DEFAULT;
  /**
   * Fractions also use -1 as unset; the ten-argument constructor never sets them, so they stay -1
   * unless assigned directly.
   */
  public double heightFraction = -1;
  public double maxHeightFraction = -1;

  /**
   * The instance field initializers above read these static defaults; that works because static
   * fields are set when the class is initialized, before any instance exists.
   */
  private final static SizePolicy FILL_DEFAULT = SizePolicy.H;
  private final static SizePolicy GROW_DEFAULT = SizePolicy.H;
  private final static HorizontalAlignment HORIZONTAL_DEFAULT = HorizontalAlignment.L;
  private final static VerticalAlignment VERTICAL_DEFAULT = VerticalAlignment.T;
  private final static int ROW_SPAN_DEFAULT = 1;
  private final static int COLUMN_SPAN_DEFAULT = 1;

  public NLayoutInfo() {
  }

  public NLayoutInfo(int row, int column,
                     int rowSpan, int columnSpan,
                     SizePolicy fill, SizePolicy grow,
                     HorizontalAlignment hAlign, VerticalAlignment vAlign,
                     int horizontalMargin, int verticalMargin) {
    this.row = row;
    this.column = column;
    this.rowSpan = rowSpan;
    this.columnSpan = columnSpan;
    this.fill = fill;
    this.grow = grow;
    this.hAlign = hAlign;
    this.vAlign = vAlign;

    this.horizontalMargin = horizontalMargin;
    this.verticalMargin = verticalMargin;
  }

  @Override
  public void toXAML(e writer) {
    ArrayList<String> attributeList = new ArrayList<String>();

    // Pairs are added in order, so row 3 and column 1 give "Row","3","Column","1".
    attributeList.add("Row");
    attributeList.add(String.valueOf(row));
    attributeList.add("Column");
    attributeList.add(String.valueOf(column));

    // A span of 1 is the default and is omitted; a rowSpan of 2 adds "RowSpan","2".
    if (rowSpan != ROW_SPAN_DEFAULT) {
      attributeList.add("RowSpan");
      attributeList.add(String.valueOf(rowSpan));
    }

    if (columnSpan != COLUMN_SPAN_DEFAULT) {
      attributeList.add("ColumnSpan");
      attributeList.add(String.valueOf(columnSpan));
    }

    // Enum values go out by their constant name through toString, so a vertical fill is written as
    // "V".
    if (fill != FILL_DEFAULT) {
      attributeList.add("Fill");
      attributeList.add(fill.toString());
    }

    if (grow != GROW_DEFAULT) {
      attributeList.add("Grow");
      attributeList.add(grow.toString());
    }

    if (hAlign != HORIZONTAL_DEFAULT) {
      attributeList.add("HAlign");
      attributeList.add(hAlign.toString());
    }

    if (vAlign != VERTICAL_DEFAULT) {
      attributeList.add("VAlign");
      attributeList.add(vAlign.toString());
    }

    if (horizontalMargin >= 0) {
      XamlAttributes.addAttribute(attributeList, "HorizontalMargin", horizontalMargin);
    }

    if (verticalMargin >= 0) {
      XamlAttributes.addAttribute(attributeList, "VerticalMargin", verticalMargin);
    }

    if (heightFraction >= 0) {
      XamlAttributes.addAttribute(attributeList, "HeightFraction", heightFraction);
    }

    if (maxHeightFraction >= 0) {
      XamlAttributes.addAttribute(attributeList, "MaxHeightFraction", maxHeightFraction);
    }

    // Converts the pairs to an array sized to the list and passes it, with the element name, to
    // writeElement.
    writer.writeElement("NLayoutInfo",
             attributeList.toArray(new String[attributeList.size()]));
  }
}
