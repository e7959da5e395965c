/*
 * Describes a web browser widget and supplies its attributes and extra members to the shared
 * NWidget.toXAML sequence. getXAMLAttributes adds the page source and browser options to the
 * common attributes. writeMembers, which toXAML calls after the layout info, adds the cookie and
 * the callback function names.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;
import com.zentaria.util.methods.FlStringUtil;

import java.util.ArrayList;

public class NWebBrowser extends NWidget {
   public String location = null;
   public String urlString = null;
   public String page = null;
   public boolean hasBrowserListener;
   public int height = -1;
   public int width = -1;
   public String[] cookie = null;
   public String[] callbackFunctions = null;
   public boolean isPlayer;
   public String browserType;
   public boolean applyMinSizeFix;
   public boolean allowWpfAirspaceHack;

   public NWebBrowser() {
   }

   public NWebBrowser(String tag) {
      super(tag);
   }

   protected ArrayList<String> getXAMLAttributes() {
      ArrayList<String> attributes = this.getCommonXAMLAttributes();
      // Only one page source is written, chosen in the order page, location, urlString; for
      // example, with location and urlString both set, only Location appears.
      if(this.page != null) {
         d.a(attributes, "Page", this.page);
      } else if(this.location != null) {
         d.a(attributes, "Location", this.location);
      } else if(this.urlString != null) {
         d.a(attributes, "UrlString", this.urlString);
      }

      if(this.hasBrowserListener) {
         d.a(attributes, "HasBrowserListener", this.hasBrowserListener);
      }

      // Width and height default to -1 and are written only once they are set to zero or more.
      if(this.width >= 0) {
         d.a(attributes, "Width", this.width);
      }

      if(this.height >= 0) {
         d.a(attributes, "Height", this.height);
      }

      if(this.allowWpfAirspaceHack) {
         d.a(attributes, "AllowWpfAirspaceHack", true);
      }

      if(this.isPlayer) {
         d.a(attributes, "IsPlayer", true);
      }

      // A null or empty browserType is left out.
      if(!FlStringUtil.isNullOrEmpty(this.browserType)) {
         d.a(attributes, "BrowserType", this.browserType);
      }

      if(this.applyMinSizeFix) {
         d.a(attributes, "ApplyMinSizeFix", true);
      }

      return attributes;
   }

   protected void writeMembers(e out) {
      // The cookie is written only once and then cleared.
      if(this.cookie != null && this.cookie.length == 2) {
         out.c("Cookie", this.cookie);
         this.cookie = null;
      }

      // Null and empty callback arrays are both skipped.
      if(this.callbackFunctions != null && this.callbackFunctions.length > 0) {
         out.c("CallbackFunctions", this.callbackFunctions);
      }

   }
}
