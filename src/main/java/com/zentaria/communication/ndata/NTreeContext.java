/*
 * Holds the selected entries of a tree as strings and writes them, as an array, between two b
 * calls.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NTreeContext extends NData {
  public List<String> selection = new ArrayList();

  @Override
  public void toXAML(e aXmlEncoder) {
    aXmlEncoder.b("NTreeContext", new String[0]);
    // An empty selection writes no Selection member, only the two b calls.
    if (this.selection.size() > 0) {
      aXmlEncoder.c("Selection", this.selection.toArray(new String[this.selection.size()]));
    }
    aXmlEncoder.b("NTreeContext");
  }
}
