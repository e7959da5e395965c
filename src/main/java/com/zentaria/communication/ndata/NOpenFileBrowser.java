/*
 * Carries a client path. toXAML makes a pair of serializer.b calls with nothing written between
 * them.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

public class NOpenFileBrowser extends NData {
  public String clientPath;
  
  public NOpenFileBrowser() {}

  public NOpenFileBrowser(String clientPath) {
    this.clientPath = clientPath;
  }

  @Override
  public void toXAML(e serializer) {
    // This is the same b(name, pairs) then b(name) bracket that NPaintable uses around
    // writeMembers, here with no members inside.
    serializer.b("NOpenFileBrowser", new String[] {"ClientPath", clientPath});
    serializer.b("NOpenFileBrowser");
  }
}
