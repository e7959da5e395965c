/*
 * Carries a client path, a server path, whether the server file exists, a sheet name and a range
 * text. toXAML writes all five as attributes of an NReadExcelFile element, with nothing between
 * b(name, attributes) and the closing b(name).
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.a;
import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NReadExcelFile extends NFileTransfer
{
    public String clientPath;
    public String serverPath;
    public boolean serverFileExists;
    public String sheet;
    public String range;

    public NReadExcelFile()
    {
    }

    public NReadExcelFile(String clientPath, String serverPath, boolean serverFileExists, String sheet, String range)
    {
        this.clientPath = clientPath;
        this.serverPath = serverPath;
        this.serverFileExists = serverFileExists;
        this.sheet = sheet;
        this.range = range;
    }

    @Override
    public void toXAML(e xamlWriter)
    {
        List<String> attributes = new ArrayList<>();
        d.a(attributes, "ClientPath", clientPath);
        d.a(attributes, "ServerPath", serverPath);
        d.a(attributes, "ServerFileExists", serverFileExists);
        d.a(attributes, "Sheet", sheet);
        d.a(attributes, "Range", range);

        String name = NReadExcelFile.class.getSimpleName();
        xamlWriter.b(name, attributes.toArray(new String[0]));

        xamlWriter.b(name);
    }

    /**
     * Returns null, so this file transfer supplies no attachment of its own.
     */
    @Override
    public a getBinaryAttachment()
    {
        return null;
    }
}
