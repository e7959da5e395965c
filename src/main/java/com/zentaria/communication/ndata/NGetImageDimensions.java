/*
 * Message in the file-transfer family that carries only a client path and no binary attachment.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.e.a;
import com.zentaria.util.f.e;

public class NGetImageDimensions extends NFileTransfer
{
  public String clientPath;

  public NGetImageDimensions()
  {
    this.clientPath = null;
  }
  public NGetImageDimensions(String clientPath) {
    this.clientPath = clientPath;

  }

  @Override
	public a getBinaryAttachment()
  {
    // Always null, so nothing beyond the path travels with this message.
    return null;
  }

  @Override
	public void toXAML(e tree) {
    // The name and the ClientPath pair are passed together; a null clientPath is passed as is.
    tree.a("NGetImageDimensions", new String[] { "ClientPath", this.clientPath });
  }
}
