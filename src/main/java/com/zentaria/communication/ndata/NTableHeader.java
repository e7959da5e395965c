/*
 * Holds one column number and its header text, and writes them through e.a as a flat list of
 * name-value pairs under the NTableHeader name.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

public class NTableHeader extends NData {
  public int column;
  public String header;

  public NTableHeader() {

  }

  public NTableHeader(int column, String header) {
    super();
    this.column = column;
    this.header = header;
  }

  @Override
  public void toXAML(e xmlEncoder) {
    // The column goes through String.valueOf, so column 3 is written as "3".
    xmlEncoder.a("NTableHeader", new String[]{
      "Column", String.valueOf(this.column),
      "Header", this.header});
  }
}
