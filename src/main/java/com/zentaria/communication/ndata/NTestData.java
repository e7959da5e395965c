/*
 * Bundles one model data object, a list of model data and a list of suite physics areas. hasData
 * reports whether any of the three holds something, and toXAML writes them between two b calls,
 * leaving out ModelData when it is null.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NTestData extends NData {
  public NModelData modelData;
  public List<NModelData> modelDataList = new ArrayList();
  public List<NSuitePhysicsArea> suitePhysicsAreas = new ArrayList();

  public void setModelData(NModelData data) {
    this.modelData = data;
  }

  public boolean hasData() {
    // True when modelData is set, even if both lists are empty; false only when modelData is null
    // and both lists are empty.
    return this.modelData != null
      || this.modelDataList.size() > 0
      || this.suitePhysicsAreas.size() > 0;
  }

  @Override
  public void toXAML(e xmlEncoder) {
    xmlEncoder.b("NTestData", new String[0]);
    if (this.modelData != null) {
      xmlEncoder.a("ModelData", this.modelData);
    }
    xmlEncoder.a("ModelDataList", this.modelDataList);
    xmlEncoder.a("SuitePhysicsAreas", this.suitePhysicsAreas);
    xmlEncoder.b("NTestData");
  }
}
