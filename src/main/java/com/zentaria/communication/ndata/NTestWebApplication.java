/*
 * Names an application, a browser and a theme and passes all three to d.a whether or not they are
 * null. b is then called with those attributes and, right after, with the name alone, so no
 * members are written.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NTestWebApplication extends NData {
  public String application;
  public String browser;
  public String theme;

  @Override
  public void toXAML(e xmlEncoder) {
    List<String> attrs = new ArrayList<>();
    d.a(attrs, "Application", this.application);
    d.a(attrs, "Browser", this.browser);
    d.a(attrs, "Theme", this.theme);
    xmlEncoder.b("NTestWebApplication", attrs.toArray(new String[0]));
    xmlEncoder.b("NTestWebApplication");
  }
}
