/*
 * Adds a license exception's detail lines to the base exception data and writes them as a Details
 * member when present. Both filling constructors clean the details with fixDetails. The second
 * constructor accepts only native license exceptions and reads their details by reflection.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.classes.FlStringList;
import com.zentaria.util.exceptions.FlException;
import com.zentaria.util.exceptions.LicenseException;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NLicenseException extends NException {

  public String[] details;

  public NLicenseException() {
  }

  public NLicenseException(LicenseException e, boolean addStackTrace) {
    super(e, addStackTrace);
    details = fixDetails(e, e.getDetails());
  }

  public NLicenseException(FlException e, boolean addStackTrace) {
    super(e, addStackTrace);

    // Handle native exception.
    if (e.getErrorNumberMessage().startsWith("License_error")
        && e.getClass().getName().equals("com.zentaria.nativejni.FlNativeException")) {
      // getDetails is looked up on the runtime class; any reflective failure, including a cast
      // error, leaves details null.
      try {
        String[] details = (String[])e.getClass().getMethod("getDetails").invoke(e);
        details = fixDetails(e, details);
        this.details = details;
      } catch (Exception ex) {
        // Failure. Continue without details.
      }
    } else {
      throw new IllegalArgumentException(
        "This constructor can only be used for native license exceptions.");
    }
  }

  /**
   * Null or empty input is returned as is. Otherwise a first line that repeats the last message,
   * with underscores read as spaces, is removed, and then every non-null entry is split on
   * newlines. Example: a last message of "Disk_full" with details {"Disk full.\nRetry", "A\nB"}
   * gives {"Retry","A","B"}.
   */
  private String[] fixDetails(FlException e, String[] details) {
    if (details != null && details.length > 0) {
      // Remove the first line of the details if it repeats the last message.
      FlStringList messages = e.getMessages();
      if (messages.size() > 0) {
        String message = messages.get(messages.size() - 1).replace("_", " ");
        if (details[0] != null) {
          int nl = details[0].indexOf('\n');
          if (nl > 0 && message.endsWith(details[0].substring(0, nl - 1))) {
            details[0] = details[0].substring(nl + 1);
          }
        }
      }

      List<String> detailList = new ArrayList<String>();
      for (String s : details) {
        if (s != null) {
          detailList.addAll(Arrays.asList(s.split("\\n")));
        }
      }
      details = detailList.toArray(new String[detailList.size()]);
    }
    return details;
  }

  /**
   * Write members to XAML
   */
  @Override
  protected void addXMLmembers(e writer) {
    if (details != null) {
      writer.writeStrings("Details", details);
    }
  }
}
