/*
 * Describes a text or icon label whose attributes are built from the common widget list plus only
 * those settings that differ from their unset state.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.xaml.XamlAttributes;

import java.util.ArrayList;

public class NLabel extends NWidget {
  public String text;
  public boolean wrap;
  public int fontStyle;
  public int defaultFontStyle;
  public int fontSize = -1;
  public String icon;
  public boolean stretchIcon;
  public boolean shrinkIcon;
  public boolean noPaddingAroundIcon;
  public int width = -1;
  public int height = -1;

  public NLabel() {
  }

  public NLabel(String tag) {
    super(tag);
  }

  public String getText() {
    return text;
  }

  @Override
  protected ArrayList<String> getXAMLAttributes() {
    ArrayList<String> array = getCommonXAMLAttributes();

    // An icon takes the text's place: when one is set, Text and FontStyle are never emitted, even
    // if text is non-null.
    if (icon != null) {
      XamlAttributes.addAttribute(array, "Icon", icon);

      if (noPaddingAroundIcon) {
        XamlAttributes.addAttribute(array, "NoPaddingAroundIcon", noPaddingAroundIcon);
      }
    } else {
      XamlAttributes.addAttribute(array, "Text", text);

      // Font style is sent only when it differs from defaultFontStyle; for example, a style of 2
      // against a default of 2 is omitted.
      if (fontStyle != defaultFontStyle) {
        XamlAttributes.addAttribute(array, "FontStyle", fontStyle);
      }
    }

    if (wrap) {
      XamlAttributes.addAttribute(array, "Wrap", wrap);
    }

    if (stretchIcon) {
      XamlAttributes.addAttribute(array, "StretchIcon", stretchIcon);
    }

    if (shrinkIcon) {
      XamlAttributes.addAttribute(array, "ShrinkIcon", shrinkIcon);
    }

    // Sizes use -1 for unset; any value from 0 upward is emitted, so an explicit width of 0 is
    // still sent.
    if (fontSize >= 0) {
      XamlAttributes.addAttribute(array, "FontSize", fontSize);
    }

    if (width >= 0) {
      XamlAttributes.addAttribute(array, "Width", width);
    }

    if (height >= 0) {
      XamlAttributes.addAttribute(array, "Height", height);
    }

    return array;
  }
}
