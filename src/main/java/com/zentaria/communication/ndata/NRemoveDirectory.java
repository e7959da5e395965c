/*
 * Carries one client path and writes it as the ClientPath attribute of an NRemoveDirectory
 * element; getBinaryAttachment returns null, so only the path is supplied.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.a;
import com.zentaria.util.f.e;

public class NRemoveDirectory extends NFileTransfer
{
    public String clientPath;

    public NRemoveDirectory()
    {
    }

    public NRemoveDirectory(String clientPath)
    {
        this.clientPath = clientPath;
    }

    @Override
    public void toXAML(e xamlWriter)
    {
        xamlWriter.a(NRemoveDirectory.class.getSimpleName(),
                     new String[]{ "ClientPath", clientPath });
    }

    @Override
    public a getBinaryAttachment()
    {
        return null;
    }
}
