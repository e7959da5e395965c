/*
 * Describes a single-line text input as a list of attribute name-value pairs built on the common
 * widget attributes. It overrides only getXAMLAttributes.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NTextField extends NWidget {
  public String text;
  public String hint;
  public String unformattedText;
  public int width;
  public String expressionCompletion = "NONE";

  public boolean hasTriggerListener;
  public boolean hasTextChangedListener;

  public boolean password;
  public boolean isEditable;
  public boolean isEditableStateEditable;
  public boolean shortcutInput;
  /**
   * -1 marks no precision; any value of 0 or more, such as 2, is written as PrecisionFormat.
   */
  public int precisionFormat = -1;
  public int textAlignment = 1;
  public String statusDecoration;
  public boolean clearIcon;
  public boolean noGrowOnType;

  public NTextField() {
  }

  public NTextField(String tag) {
    super(tag);
  }

  @Override
  protected List<String> getXAMLAttributes() {
    ArrayList attrs = getCommonXAMLAttributes();
    // Text, unformatted text, hint and width are passed on every call. Each flag below is added
    // only when true, so a false flag produces no attribute.
    d.a(attrs, "Text", this.text);
    d.a(attrs, "UnformattedText", this.unformattedText);
    d.a(attrs, "Hint", this.hint);
    if (this.password) d.a(attrs, "Password", this.password);
    if (this.shortcutInput) d.a(attrs, "ShortcutInput", this.shortcutInput);
    if (this.isEditable) d.a(attrs, "IsEditable", this.isEditable);
    if (this.isEditableStateEditable) d.a(attrs, "IsEditableStateEditable", this.isEditableStateEditable);
    d.a(attrs, "Width", this.width);
    // Lowercasing with Locale.US makes the check ignore case, so both the default "NONE" and
    // "none" leave the attribute out.
    if (!this.expressionCompletion.toLowerCase(Locale.US).equals("none"))
      d.a(attrs, "ExpressionCompletion", this.expressionCompletion);
    if (this.hasTriggerListener) d.a(attrs, "HasTriggerListener", this.hasTriggerListener);
    if (this.hasTextChangedListener)
      d.a(attrs, "HasTextChangedListener", this.hasTextChangedListener);
    if (this.precisionFormat >= 0) d.a(attrs, "PrecisionFormat", this.precisionFormat);
    if (this.noGrowOnType) d.a(attrs, "NoGrowOnType", this.noGrowOnType);
    // Only alignments other than 1, the field default, are written.
    if (this.textAlignment != 1) d.a(attrs, "TextAlignment", this.textAlignment);
    // statusDecoration is written only when it is non-null.
    if (this.statusDecoration != null)
      d.a(attrs, "StatusDecoration", this.statusDecoration);
    if (this.clearIcon) d.a(attrs, "ClearIcon", this.clearIcon);
    return attrs;
  }
}
