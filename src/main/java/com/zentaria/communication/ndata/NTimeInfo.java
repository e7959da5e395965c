/*
 * Holds parallel arrays of task names and task times, passed to c and a respectively between two b
 * calls.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

public class NTimeInfo extends NData {
  public String[] taskNames;
  public double[] taskTimes;

  public NTimeInfo() {

  }

  public NTimeInfo(String[] taskNames, double[] taskTimes) {
    super();
    // The arrays are stored as given, so later changes by the caller show up in the output.
    this.taskNames = taskNames;
    this.taskTimes = taskTimes;
  }

  @Override
  public void toXAML(e aXmlEncoder) {
    // The name comes from the runtime class, so a subclass is written under its own simple name
    // rather than NTimeInfo.
    String type = getClass().getSimpleName();
    aXmlEncoder.b(type, new String[0]);
    aXmlEncoder.c("TaskNames", this.taskNames);
    aXmlEncoder.a("TaskTimes", this.taskTimes);
    aXmlEncoder.b(type);
  }
}
