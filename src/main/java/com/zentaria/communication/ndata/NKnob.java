/*
 * Describes a knob gauge: the common widget attributes plus a mouse style, and, after the
 * inherited gauge members, its main and secondary colors.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.xaml.XamlAttributes;
import com.zentaria.util.f.e;

import java.util.ArrayList;

public class NKnob extends NAbstractGauge {

  /** Main color. */
  public NColor mainColor;
  /** Secondary color. */
  public NColor secondaryColor;
  public String mouseStyle;

  public NKnob() {
  }

  public NKnob(String tag) {
    super(tag);
  }

  @Override
  protected ArrayList<String> getXAMLAttributes() {
    ArrayList<String> array = getCommonXAMLAttributes();

    XamlAttributes.addAttribute(array, "MouseStyle", mouseStyle);

    return array;
  }

  @Override
  protected void writeMembers(e writer) {
    super.writeMembers(writer);

    // Each color is written only when set, so a knob with no colors adds nothing beyond the
    // parent's members.
    if (mainColor != null) {
      writer.writeData("MainColor" , mainColor);
    }
    if (secondaryColor != null) {
      writer.writeData("SecondaryColor" , secondaryColor);
    }
  }
}
