/*
 * Requests a listing of a client-side path, choosing subdirectories, files or both, optionally
 * narrowed by file names and extensions. Flags appear only when true, filters only when non-null,
 * and the request carries no binary attachment.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.xaml.BinaryAttachment;
import com.zentaria.util.xaml.XamlAttributes;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NListChildren extends NFileTransfer {
  public String clientPath;
  // True if we want to request subdirectories.
  public boolean listDirs;
  // True if we want to request files.
  public boolean listFiles;

  public String[] fileNames = null;
  public String[] extensions = null;

  public NListChildren() {
  }

  /**
   * Either filter array may be null, in which case no FileNames or Extensions member is written.
   */
  public NListChildren(String clientPath, boolean listDirs, boolean listFiles,
      String[] fileNames, String[] extensions) {
    this.clientPath = clientPath;
    this.listDirs = listDirs;
    this.listFiles = listFiles;
    this.fileNames = fileNames;
    this.extensions = extensions;
  }

  @Override
  public void toXAML(e writer) {
    List<String> params = new ArrayList<String>();

    XamlAttributes.addAttribute(params, "ClientPath", clientPath);
    if (listDirs) {
      XamlAttributes.addAttribute(params, "ListDirs", true);
    }
    if (listFiles) {
      XamlAttributes.addAttribute(params, "ListFiles", true);
    }

    writer.startElement("NListChildren", params.toArray(new String[0]));
    if (fileNames != null) {
      writer.writeStrings("FileNames", fileNames);
    }
    if (extensions != null) {
      writer.writeStrings("Extensions", extensions);
    }
    writer.endElement("NListChildren");
  }

  /**
   * Returns null, so this request has no attachment even though it extends the file transfer type.
   */
  @Override
  public BinaryAttachment getBinaryAttachment() {
    return null;
  }
}
