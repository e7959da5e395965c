/*
 * Holds a header's text, breadcrumb labels and optional tool bar menu, and writes them in a fixed
 * order through the writer given to toXAML: text first, then the tool bar if set, then the
 * breadcrumbs.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

public class NBreadcrumbHeader extends NData {
   public String text;
   public String[] breadcrumbs;
   public NMenu toolBar;

   /**
    * Leaves every field null until assigned.
    */
   public NBreadcrumbHeader() {
   }

   public NBreadcrumbHeader(String text, NMenu toolBar, String[] breadcrumbs) {
      this.text = text;
      this.toolBar = toolBar;
      // The clone stops later edits to the caller's array from changing these breadcrumbs; a null
      // array throws NullPointerException here.
      this.breadcrumbs = breadcrumbs.clone();
   }

   // Writes the header element with its text, optional tool bar and breadcrumbs.
   @Override
   public void toXAML(e writer) {
      writer.b("NBreadcrumbHeader", new String[]{"Text", this.text});
      if (this.toolBar != null) {
         writer.a("ToolBar", this.toolBar);
      }

      writer.c("Breadcrumbs", this.breadcrumbs);
      writer.b("NBreadcrumbHeader");
   }
}
