/*
 * Requests the subdirectories below a client path to a given depth, either for a named library or
 * filtered by extensions. ClientPath and Levels are always written, Absolute only when true, and
 * LibraryName and Extensions only when set.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.xaml.BinaryAttachment;
import com.zentaria.util.xaml.XamlAttributes;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NListSubdirectories extends NFileTransfer {
  public String clientPath;
  public int levels;
  public boolean absolute;
  public String libraryName;
  public String[] extensions = null;

  public NListSubdirectories() {
  }

  /**
   * This constructor and the next each set one of libraryName or extensions and leave the other
   * null, so only one of them is written.
   */
  public NListSubdirectories(String clientPath, int levels, boolean absolute, String libraryName) {
    this.clientPath = clientPath;
    this.levels = levels;
    this.absolute = absolute;
    this.libraryName = libraryName;
  }

  public NListSubdirectories(String clientPath, int levels, boolean absolute, String[] extensions) {
    this.clientPath = clientPath;
    this.levels = levels;
    this.absolute = absolute;
    this.extensions = extensions;
  }

  @Override
  public void toXAML(e writer) {
    List<String> params = new ArrayList<String>();

    XamlAttributes.addAttribute(params, "ClientPath", clientPath);
    // Levels is written even when it is 0.
    XamlAttributes.addAttribute(params, "Levels", levels);
    if (absolute) {
      XamlAttributes.addAttribute(params, "Absolute", true);
    }
    if (libraryName != null) {
      XamlAttributes.addAttribute(params, "LibraryName", libraryName);
    }

    writer.startElement("NListSubdirectories", params.toArray(new String[0]));
    if (extensions != null) {
      writer.writeStrings("Extensions", extensions);
    }
    writer.endElement("NListSubdirectories");
  }

  /**
   * No binary attachment accompanies this request.
   */
  @Override
  public BinaryAttachment getBinaryAttachment() {
    return null;
  }
}
