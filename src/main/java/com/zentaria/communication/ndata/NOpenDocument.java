/*
 * Carries a client path for opening a document. toXAML passes one name/value pair to serializer.a,
 * and getBinaryAttachment returns null.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.a;
import com.zentaria.util.f.e;

public class NOpenDocument extends NFileTransfer {
  public String clientPath;

  @Override
  public void toXAML(e serializer) {
    serializer.a("NOpenDocument", new String[] {"ClientPath", clientPath});
  }
  
  @Override
  public a getBinaryAttachment() {
    return null;
  }
 
}
