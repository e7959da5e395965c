/*
 * Carries a client path for a new session. toXAML builds its attributes through d.a and brackets
 * them with a pair of serializer.b calls. getBinaryAttachment returns null.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.a;
import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NOpenNewMphSession extends NFileTransfer {
  public String clientPath;

  public NOpenNewMphSession() {}

  public NOpenNewMphSession(String clientPath) {
    this.clientPath = clientPath;
  }

  @Override
  public void toXAML(e serializer) {
    List<String> attributes = new ArrayList<String>();
    d.a(attributes, "ClientPath", clientPath);

    // The first call gets the name and the attribute array, and the second gets the name alone.
    // Nothing is written between them.
    serializer.b("NOpenNewMphSession", attributes.toArray(new String[attributes.size()]));
    serializer.b("NOpenNewMphSession");
  }
  
  @Override
  public a getBinaryAttachment() {
    return null;
  }
 
}
