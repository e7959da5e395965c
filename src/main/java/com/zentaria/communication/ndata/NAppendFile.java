/*
 * Carries a request to write lines to a file at a client path, with an append flag and a text
 * encoding.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.a;
import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies contents of a String[] containing new lines
 * to File at clientPath
 *
 */
public class NAppendFile extends NFileTransfer{
    public String clientPath;
    public boolean append;
    public String[] newLines;
    public String encoding;
    
    public NAppendFile() {
    	super();
    }

    public NAppendFile(String clientPath, String[] newLines,
                        boolean append, String encoding) {
        super();
        this.newLines = newLines;
        this.clientPath = clientPath;
        this.append = append;
        this.encoding = encoding;
    }
    
    @Override
    public void toXAML(e stream) {
        List<String> props = new ArrayList<String>();
        d.a(props, "ClientPath", this.clientPath);
        d.a(props, "Append", this.append);
        d.a(props, "Encoding", this.encoding);
        // Path, append flag and encoding go out as attributes of the NAppendFile tag, and the
        // lines follow as the NewLines member before the tag is passed again.
        stream.b("NAppendFile", props.toArray(new String[0]));
        stream.c("NewLines", newLines);
        stream.b("NAppendFile");
    	
    }

    /**
     * No binary attachment is produced; the lines go out only through toXAML.
     */
    @Override
    public a getBinaryAttachment() {
        return null;
    }
}
