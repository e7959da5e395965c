/*
 * Has the same shape as NRemoveDirectory, with the element name NRemoveFile: a single ClientPath
 * attribute and a null binary attachment.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.a;
import com.zentaria.util.f.e;

public class NRemoveFile extends NFileTransfer
{
    public String clientPath;

    public NRemoveFile()
    {
    }

    public NRemoveFile(String clientPath)
    {
        this.clientPath = clientPath;
    }

    @Override
    public void toXAML(e xamlWriter)
    {
        xamlWriter.a(NRemoveFile.class.getSimpleName(),
                     new String[]{ "ClientPath", clientPath });
    }

    @Override
    public a getBinaryAttachment()
    {
        return null;
    }
}
