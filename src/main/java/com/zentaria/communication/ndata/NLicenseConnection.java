/*
 * Reports a license-connection event, with its database label and four status flags, as the
 * attributes of a single element.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.xaml.XamlAttributes;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NLicenseConnection extends NData {


  /** License connection event enum. */
  public static enum Event {

    LOST,

    EXPIRED,

    REESTABLISHED,


    SAVEABORTED,


    SAVEDONE,

    SHOWSAVERECOVERY
  };

  public String event;
  public boolean hasRecovery;
  public boolean runningSelf;
  public boolean runningOther;
  public boolean acquireFailed;
  public String databaseLabel;

  @Override
  public void toXAML(e writer) {
    List<String> params = new ArrayList<String>();

    // Event and DatabaseLabel are passed every time; each flag is added only when true, so false
    // flags never appear.
    XamlAttributes.addAttribute(params, "Event", event);

    if (hasRecovery)
      XamlAttributes.addAttribute(params, "HasRecovery", hasRecovery);
    if (runningSelf)
      XamlAttributes.addAttribute(params, "RunningSelf", runningSelf);
    if (runningOther)
      XamlAttributes.addAttribute(params, "RunningOther", runningOther);
    if (acquireFailed)
      XamlAttributes.addAttribute(params, "AcquireFailed", acquireFailed);

    XamlAttributes.addAttribute(params, "DatabaseLabel", databaseLabel);

    // The pairs become an array sized to the list, which is passed with the element name in a
    // single writeElement call.
    writer.writeElement("NLicenseConnection", params.toArray(new String[params.size()]));
  }
}
