/*
 * File-transfer request for a directory at clientPath, written as an NCreateDirectory element that
 * has a ClientPath attribute, no children and no binary attachment.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.xaml.BinaryAttachment;
import com.zentaria.util.xaml.XamlUtil;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

/**
 * 	Request to create a directory.
 */
public class NCreateDirectory extends NFileTransfer {

    /**
     * The directory path on the client.
     */
    public String clientPath;

    public NCreateDirectory() {
    }

    public NCreateDirectory(String clientPath) {
        this.clientPath = clientPath;
    }

    @Override
    public void toXAML(e w) {
        List<String> atts = new ArrayList<String>();
        XamlUtil.addAttribute(atts, "ClientPath", clientPath);
        // The element is opened and closed straight away because it has no child content, only the
        // attribute list built above.
        w.startElement("NCreateDirectory", atts.toArray(new String[0]));

        w.endElement( "NCreateDirectory" );
    }

    @Override
    public BinaryAttachment getBinaryAttachment() {
        return null;
    }
}
