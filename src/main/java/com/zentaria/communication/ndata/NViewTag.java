/*
 * Carries a view container and view tag pair and writes both as attributes of one element that has
 * no children.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;

public class NViewTag extends NData {
   public String viewContainer;
   public String viewTag = "";

   public NViewTag() {
   }

   public NViewTag(String viewContainer, String viewTag) {
      this.viewContainer = viewContainer;
      this.viewTag = viewTag;
   }

   public void toXAML(e out) {
      ArrayList<String> attributes = new ArrayList<>();
      d.a(attributes, "ViewContainer", this.viewContainer);
      d.a(attributes, "ViewTag", this.viewTag);
      // The element name comes from the runtime class, so a subclass is written under its own
      // simple name.
      String simpleName = this.getClass().getSimpleName();
      out.b(simpleName, attributes.toArray(new String[0]));
      out.b(simpleName);
   }
}
