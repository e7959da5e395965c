/*
 * Carries a client path for a sound. toXAML passes one name/value pair to serializer.a, and
 * getBinaryAttachment returns null.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.a;
import com.zentaria.util.f.e;

public class NPlaySound extends NFileTransfer {
  public String clientPath;

  @Override
  public void toXAML(e serializer) {
    serializer.a("NPlaySound", new String[] {"ClientPath", clientPath});
  }
  
  @Override
  public a getBinaryAttachment() {
    return null;
  }
 
}
