/*
 * File-transfer request for temporary files under a model tag, one per entry in ext, with a
 * matching named flag per file. The model tag goes in an attribute, then Ext and Named follow as
 * child arrays.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.xaml.BinaryAttachment;
import com.zentaria.util.xaml.XamlUtil;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

/**
 * Request to create temporary files.
 */
public class NCreateTempFile extends NFileTransfer {

    /**
     * The model tag.
     */
    public String modelTag;

    /**
     * File extensions, one per file.
     */
    public String[] ext;


    /**
     * Whether each file is named; all false by default.
     */
    public boolean[] named;


    public NCreateTempFile() {
    }

    public NCreateTempFile(String modelTag, String[] ext) {
        this.modelTag = modelTag;
        this.ext = ext;
        // Allocates one false flag per extension, so named lines up with ext by index; a null ext
        // throws NullPointerException here.
        this.named = new boolean[ext.length];
    }

    public NCreateTempFile(String modelTag, String[] ext, boolean[] named) {
        this.modelTag = modelTag;
        this.ext = ext;
        // The caller's arrays are stored as given, and nothing checks that named.length equals
        // ext.length.
        this.named = named;
    }

    @Override
    public void toXAML(e writer) {
        List<String> atts = new ArrayList<String>();
        XamlUtil.addAttribute(atts, "ModelTag", modelTag);
        writer.startElement("NCreateTempFile", atts.toArray(new String[atts.size()]));
        writer.writeStringArray("Ext", ext);
        writer.writeArray("Named", named);
        writer.endElement( "NCreateTempFile" );
    }


    @Override
    public BinaryAttachment getBinaryAttachment() {
        return null;
    }
}
