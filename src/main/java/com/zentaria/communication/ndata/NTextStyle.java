/*
 * Pairs a font with foreground and background colours, writes each one that is non-null between
 * two b calls, and compares styles by those three values.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

import java.util.Objects;

public class NTextStyle
  extends NData {
  public NFont font;
  public NColor foreground;
  public NColor background;

  public NTextStyle() {
  }

  /**
   * aColors must hold at least two entries, with the foreground at index 0 and the background at
   * index 1. A shorter array throws ArrayIndexOutOfBoundsException, and a null array throws
   * NullPointerException.
   */
  public NTextStyle(NFont aFont, NColor[] aColors) {
    this.font = aFont;
    this.foreground = aColors[0];
    this.background = aColors[1];
  }

  @Override
  public void toXAML(e aXmlEncoder) {
    aXmlEncoder.b("NTextStyle", new String[0]);
    if (this.font != null) {
      aXmlEncoder.a("Font", this.font);
    }
    if (this.foreground != null) {
      aXmlEncoder.a("Foreground", this.foreground);
    }
    if (this.background != null) {
      aXmlEncoder.a("Background", this.background);
    }
    aXmlEncoder.b("NTextStyle");
  }

  @Override
  public boolean equals(Object other) {
    // instanceof also accepts subclasses, and a null argument fails this check and returns false.
    if (!(other instanceof NTextStyle)) {
      return false;
    }
    NTextStyle that = (NTextStyle)other;
    // Objects.equals treats two nulls as equal, so two styles with no font and the same colours
    // match.
    if (Objects.equals(this.font, that.font)
      && Objects.equals(this.foreground, that.foreground)
      && Objects.equals(this.background, that.background)) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    throw new UnsupportedOperationException("Implement if needed");
  }
}
