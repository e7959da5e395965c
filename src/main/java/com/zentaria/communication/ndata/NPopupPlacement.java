/*
 * Gives a popup's target and position. toXAML always hands Target to d.a, and adds Position only
 * when it is not "Bottom".
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NPopupPlacement extends NData {
  public String target;
  /**
   * "Bottom" is the default, and it is never written out.
   */
  public String position = "Bottom";
  
  public NPopupPlacement() {}
  
  public NPopupPlacement(String target, String position) {
    this.target = target;
    this.position = position;
  }

  @Override
  public void toXAML(e serializer) {
    List<String> attributes = new ArrayList<String>();
    d.a(attributes, "Target", target);
    // A value of "Top" is written. A null position is also written, because "Bottom".equals(null)
    // is false.
    if (!"Bottom".equals(position)) {
      d.a(attributes, "Position", position);
    }
    
    serializer.a("NPopupPlacement", attributes.toArray(new String[0]));
  }
}
