/*
 * Describes a multi-line text widget. getXAMLAttributes builds on the common widget attributes,
 * and writeMembers writes the text through writeRawText between a and d calls for Text.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.Locale;

public class NTextArea extends NWidget {
  public String text = "";
  public String hint;
  public int width;
  public int height;
  public boolean lineWrap;
  public boolean editable;
  public boolean borderIfReadOnly;
  public int errorLocation;
  public boolean acceptsTab = true;
  public int fontStyle;
  public boolean horizontalScroll = false;
  public boolean verticalScroll = false;
  public String showResizer;
  public int maxCharacters = -1;
  /**
   * textAlignment 1 and maxCharacters -1 are the defaults that getXAMLAttributes leaves out.
   */
  public int textAlignment = 1;
  public String expressionCompletion = "NONE";
  public boolean adaptWidthHintToParent;

  public NTextArea() {
  }

  public NTextArea(String tag) {
    super(tag);
  }

  @Override
  protected ArrayList<String> getXAMLAttributes() {
    // Starts from getCommonXAMLAttributes, not super.getXAMLAttributes. Width, height, line wrap,
    // editability, hint, error location and font style are always added. The flags further down
    // are added only when they differ from their field defaults.
    ArrayList attrs = getCommonXAMLAttributes();

    d.a(attrs, "Width", this.width);
    d.a(attrs, "Height", this.height);
    d.a(attrs, "LineWrap", this.lineWrap);
    d.a(attrs, "Editable", this.editable);
    d.a(attrs, "Hint", this.hint);
    if (this.borderIfReadOnly) d.a(attrs, "BorderIfReadOnly", this.borderIfReadOnly);

    d.a(attrs, "ErrorLocation", this.errorLocation);
    d.a(attrs, "FontStyle", this.fontStyle);
    if (!this.acceptsTab) d.a(attrs, "AcceptsTab", this.acceptsTab);
    // xml:space is always set to preserve, the standard XML attribute that asks for whitespace in
    // content to be kept.
    d.a(attrs, "xml:space", "preserve");

    if (this.horizontalScroll) d.a(attrs, "HorizontalScroll", this.horizontalScroll);
    if (this.verticalScroll) d.a(attrs, "VerticalScroll", this.verticalScroll);
    if (this.showResizer != null) d.a(attrs, "ShowResizer", this.showResizer);
    if (this.maxCharacters != -1) d.a(attrs, "MaxCharacters", this.maxCharacters);
    if (this.textAlignment != 1) d.a(attrs, "TextAlignment", this.textAlignment);
    // The check lowercases with Locale.US, so "None" and "NONE" are both left out while "Full" is
    // written. A null value would throw NullPointerException here.
    if (!this.expressionCompletion.toLowerCase(Locale.US).equals("none"))
      d.a(attrs, "ExpressionCompletion", this.expressionCompletion);
    if (this.adaptWidthHintToParent) d.a(attrs, "AdaptWidthHintToParent", this.adaptWidthHintToParent);
    return attrs;
  }

  @Override
  protected void writeMembers(e xmlEncoder) {
    // text starts as an empty string, so this call sequence also runs when no text was ever set.
    xmlEncoder.a("Text", true);
    xmlEncoder.writeRawText(this.text);
    xmlEncoder.d("Text");
  }
}
