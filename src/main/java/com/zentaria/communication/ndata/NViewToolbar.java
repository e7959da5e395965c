/*
 * Describes a view toolbar by style tag, appearance and an optional menu, and writes them under an
 * element named after its runtime class.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;

public final class NViewToolbar extends NData {
   public String styleTag;
   public NAppearance appearance = new NAppearance();
   public NMenu menu;

   public void toXAML(e out) {
      ArrayList<String> attributes = new ArrayList<>();
      d.a(attributes, "StyleTag", this.styleTag);
      String simpleName = this.getClass().getSimpleName();
      out.b(simpleName, attributes.toArray(new String[0]));
      // appearance is created with the object and written on every call, while the menu is written
      // only when set.
      out.a("Appearance", this.appearance);
      if(this.menu != null) {
         out.a("Menu", this.menu);
      }

      out.b(simpleName);
   }
}
