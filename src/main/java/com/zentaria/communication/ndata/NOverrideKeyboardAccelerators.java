/*
 * Lists keystrokes under two names plus a desktop tag. toXAML passes the tag to an opening
 * serializer.b call, hands each array to serializer.c and ends with serializer.b on the same name.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

public class NOverrideKeyboardAccelerators extends NData {
  
  public String[] overrideKeystrokes;
  public String[] worksWhenBlockedKeystrokes;
  public String desktopTag;
  
  /**
   * Starts both arrays empty instead of null, so serializer.c gets an array even when no
   * keystrokes are set.
   */
  public NOverrideKeyboardAccelerators() {
    this.overrideKeystrokes = new String[0];
    this.worksWhenBlockedKeystrokes = new String[0];
  }
  
  /**
   * Stores the caller's arrays by reference, so later changes to them appear in the output.
   */
  public NOverrideKeyboardAccelerators(String[] overrideKeystrokes, String[] worksWhenBlockedKeystrokes, String desktopTag) {
    this.overrideKeystrokes = overrideKeystrokes;
    this.worksWhenBlockedKeystrokes = worksWhenBlockedKeystrokes;
    this.desktopTag = desktopTag;
  }

  @Override
  public void toXAML(e serializer) {
    serializer.b("NOverrideKeyboardAccelerators", new String[]{ "DesktopTag", desktopTag });
    serializer.c("OverrideKeystrokes", overrideKeystrokes);
    serializer.c("WorksWhenBlockedKeystrokes", worksWhenBlockedKeystrokes);
    serializer.b("NOverrideKeyboardAccelerators");
  }
}
