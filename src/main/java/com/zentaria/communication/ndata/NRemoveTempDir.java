/*
 * Identifies a temporary directory only by a model tag, written as the ModelTag attribute of an
 * NRemoveTempDir element. No client path is sent and getBinaryAttachment returns null.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.a;
import com.zentaria.util.f.e;

public class NRemoveTempDir extends NFileTransfer
{
    public String modelTag;

    public NRemoveTempDir()
    {
    }

    public NRemoveTempDir(String modelTag)
    {
        this.modelTag = modelTag;
    }

    @Override
    public void toXAML(e xamlWriter)
    {
        xamlWriter.a(NRemoveTempDir.class.getSimpleName(),
                     new String[]{ "ModelTag", modelTag });
    }

    @Override
    public a getBinaryAttachment()
    {
        return null;
    }
}
