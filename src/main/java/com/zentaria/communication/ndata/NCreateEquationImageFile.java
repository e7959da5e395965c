/*
 * File-transfer request that carries a file path, an equation string, a dpi value and an argb int,
 * all written as attributes of an empty element, with no binary attachment.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.xaml.BinaryAttachment;
import com.zentaria.util.xaml.XamlUtil;
import com.zentaria.util.f.e;

import java.util.ArrayList;

public class NCreateEquationImageFile extends NFileTransfer {

    public String filePath;
    public String equation;
    public int dpi;
    public int argb;

    @Override
    public void toXAML(e w) {
        // The runtime simple class name is computed once and reused for both the start and the end
        // tag, so the two always match.
        String tag = this.getClass().getSimpleName();
        ArrayList<String> atts = new ArrayList<String>();
        XamlUtil.addAttribute(atts, "FilePath", filePath);
        XamlUtil.addAttribute(atts, "Equation", equation);
        XamlUtil.addAttribute(atts, "Dpi", dpi);
        XamlUtil.addAttribute(atts, "Argb", argb);

        w.startElement(tag, atts.toArray(new String[0]));
        w.endElement(tag);
    }

    @Override
    public BinaryAttachment getBinaryAttachment() {
        return null;
    }
}
