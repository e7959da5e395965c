/*
 * Wraps a list of URI strings and writes them as the UriStrings member of an NWebInfo element that
 * has no attributes.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

public class NWebInfo extends NData {
   public String[] uriStrings;

   public NWebInfo() {
   }

   public NWebInfo(String[] uriStrings) {
      this.uriStrings = uriStrings;
   }

   public void toXAML(e out) {
      out.b("NWebInfo", new String[0]);
      out.c("UriStrings", this.uriStrings);
      out.b("NWebInfo");
   }
}
