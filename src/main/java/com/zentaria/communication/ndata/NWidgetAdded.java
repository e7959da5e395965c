/*
 * Reports a card panel added to a view, identified by view tag and container, and writes the card
 * as the Card member of an NWidgetAdded element.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

public class NWidgetAdded extends NData {
   public NCardPanel card;
   public String viewTag;
   public String viewContainer;

   public NWidgetAdded() {
   }

   public NWidgetAdded(String viewTag, String viewContainer, NWidget widget) {
      // Any widget other than an NCardPanel causes a RuntimeException, so this constructor only
      // ever stores a card panel.
      if(widget instanceof NCardPanel) {
         this.card = (NCardPanel)widget;
         this.viewTag = viewTag;
         this.viewContainer = viewContainer;
      } else {
         throw new RuntimeException("Widget is not a card panel");
      }
   }

   public void toXAML(e out) {
      // The array alternates attribute names and values: ViewTag, its value, ViewContainer, its
      // value.
      out.b("NWidgetAdded", new String[]{"ViewTag", this.viewTag, "ViewContainer", this.viewContainer});
      out.a("Card", this.card);
      out.b("NWidgetAdded");
   }
}
