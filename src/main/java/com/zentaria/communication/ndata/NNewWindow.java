/*
 * Describes a request for a new window by four fields. toXAML hands each field and its attribute
 * name to d.a, then passes the runtime simple class name and the collected list, as an array, to
 * serializer.a.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NNewWindow extends NData {
  public String windowTag;
  public boolean shareWithPrimary;
  public String xTag;
  public String windowClientTag;

  @Override
  public void toXAML(e serializer) {
    // The element name comes from the runtime class, so a subclass would be written under its own
    // simple name.
    String tagName = getClass().getSimpleName();
    List<String> attributes = new ArrayList();
    d.a(attributes, "WindowTag", windowTag);
    d.a(attributes, "ShareWithPrimary", shareWithPrimary);
    d.a(attributes, "XTag", xTag);
    d.a(attributes, "WindowClientTag", windowClientTag);
    
    serializer.a(tagName, attributes.toArray(new String[attributes.size()]));
  }
}
