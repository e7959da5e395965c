/*
 * A tree label with main and identifier text, match positions and terms, and edit and filter
 * flags. It adds these to the parent's attributes and members, and defines equality and hashing
 * over the same fields plus the parent's.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class NTreeBasicLabel extends NTreeLabel {
  public String identifierText;
  public String mainText;
  public String[] matchTerms;
  /**
   * -1 for matchStart and matchEnd means no match. Each is written only when it is 0 or more, so
   * the values 2 and 5 write both.
   */
  public int matchStart = -1;
  public int matchEnd = -1;
  public boolean editable;
  public boolean hasFilterableText = true;

  public NTreeBasicLabel() {
  }

  /**
   * identifierText starts as an empty string here; the four-argument constructor then replaces it
   * with the given id.
   */
  public NTreeBasicLabel(String text, boolean showIcon, boolean editable) {
    super(showIcon);
    this.mainText = text;
    this.identifierText = "";
    this.editable = editable;
  }

  public NTreeBasicLabel(String text, String id, boolean showIcon, boolean editable) {
    this(text, showIcon, editable);
    this.identifierText = id;
  }

  @Override
  protected List<String> getXAMLAttributes() {
    List attrs = super.getXAMLAttributes();
    d.a(attrs, "MainText", this.mainText);
    d.a(attrs, "IdentifierText", this.identifierText);
    if (this.matchStart >= 0) d.a(attrs, "MatchStart", this.matchStart);
    if (this.matchEnd >= 0) d.a(attrs, "MatchEnd", this.matchEnd);
    if (this.editable) d.a(attrs, "Editable", this.editable);
    if (!this.hasFilterableText) d.a(attrs, "HasFilterableText", this.hasFilterableText);
    return attrs;
  }

  @Override
  protected void writeMembers(e xmlEncoder) {
    super.writeMembers(xmlEncoder);
    // MatchTerms is written after the parent's members, and only when the array is set.
    if (matchTerms != null)
      xmlEncoder.c("MatchTerms", matchTerms);
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof NTreeBasicLabel)) {
      return false;
    }
    NTreeBasicLabel that = (NTreeBasicLabel) other;
    // super.equals runs first with the same argument. Arrays.equals compares the term arrays
    // element by element and treats two null arrays as equal.
    if (super.equals(other)
        && Objects.equals(this.mainText, that.mainText)
        && Objects.equals(this.identifierText, that.identifierText)
        && this.matchStart == that.matchStart
        && this.matchEnd == that.matchEnd
        && this.editable == that.editable
        && Arrays.equals(this.matchTerms, that.matchTerms)
        && this.hasFilterableText == that.hasFilterableText) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Combines the parent hash, then the field hash, then the array hash, multiplying by 31 at
    // each step; Arrays.hashCode gives 0 for a null array. Every field that equals compares is
    // included, so labels that are equal get equal hashes as long as the parent's equals and
    // hashCode agree.
    return 31 *
        (31 * super.hashCode() +
        Objects.hash(this.editable, this.identifierText, this.mainText, this.matchEnd, this.matchStart, this.hasFilterableText)) +
        Arrays.hashCode(matchTerms);
  }
}
