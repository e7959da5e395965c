/*
 * Request to write an Excel file, sent as one element whose attributes are the client and server
 * paths, the sheet, the range and the overwrite flag. It is an NFileTransfer but supplies no
 * binary attachment.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.a;
import com.zentaria.util.f.e;

/**
 * Transfer request for writing an Excel file.
 */
public class NWriteExcelFile extends NFileTransfer {
    public String clientPath;
    public String serverPath;
    public String sheet;
    public String range;
    public boolean overwrite;

    public NWriteExcelFile() {
    }

    public NWriteExcelFile(String clientPath, String serverPath, String sheet, String range,
            boolean overwrite) {
        super();
        this.clientPath = clientPath;
        this.serverPath = serverPath;
        this.sheet = sheet;
        this.range = range;
        this.overwrite = overwrite;
    }

    @Override
    public void toXAML(e writer) {
        // Overwrite is turned into text with String.valueOf, giving true or false.
        writer.a("NWriteExcelFile", new String[] {
                "ClientPath", this.clientPath,
                "ServerPath", this.serverPath,
                "Sheet", this.sheet,
                "Range", this.range,
                "Overwrite", String.valueOf(this.overwrite)
        });
    }

    @Override
    public a getBinaryAttachment() {
        // The request carries only paths and options, so there is nothing to attach.
        return null;
    }
}
