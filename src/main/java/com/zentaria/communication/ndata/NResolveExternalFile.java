/*
 * Carries a client path to resolve, plus an optional model directory, an optional search path and
 * a warn-on-failure flag. They are written as attributes of an NResolveExternalFile element with
 * no nested members, and getBinaryAttachment returns null.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.a;
import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NResolveExternalFile extends NFileTransfer
{
    public String clientPath;
    public String modelDir;
    public String searchPath;
    public boolean warnOnFailure;

    public NResolveExternalFile()
    {
    }

    public NResolveExternalFile(String clientPath, String modelDir, String searchPath, boolean warnOnFailure)
    {
        this.clientPath = clientPath;
        this.modelDir = modelDir;
        this.searchPath = searchPath;
        this.warnOnFailure = warnOnFailure;
    }

    @Override
    public void toXAML(e xamlWriter)
    {
        List<String> attributes = new ArrayList<>();

        d.a(attributes, "ClientPath", clientPath);
	// ModelDir and SearchPath are left out when null, empty or only whitespace; for example, a
	// search path of "  " trims to length 0 and is skipped. Otherwise the untrimmed value is
	// written.
	if (modelDir != null && modelDir.trim().length() > 0)
	    d.a(attributes, "ModelDir", modelDir);
	if (searchPath != null && searchPath.trim().length() > 0)
	    d.a(attributes, "SearchPath", searchPath);
	d.a(attributes, "WarnOnFailure", warnOnFailure);

        String name = NResolveExternalFile.class.getSimpleName();
        xamlWriter.b(name, attributes.toArray(new String[0]));

        xamlWriter.b(name);
    }

    @Override
    public a getBinaryAttachment()
    {
        return null;
    }
}
