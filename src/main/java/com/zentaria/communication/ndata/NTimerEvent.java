/*
 * Carries a timer event name and a model id as two attribute pairs and hands them to one a call
 * under NTimerEvent, with no separate member calls.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NTimerEvent extends NData {
  public String timerEvent;
  public int modelId;

  @Override
  public void toXAML(e xmlEncoder) {
    List<String> attrs = new ArrayList<>();
    d.a(attrs, "TimerEvent", this.timerEvent);
    d.a(attrs, "ModelId", this.modelId);

    // The array is sized to the list, so it holds exactly the four name and value entries.
    xmlEncoder.a("NTimerEvent", attrs.toArray(new String[attrs.size()]));
  }
}
