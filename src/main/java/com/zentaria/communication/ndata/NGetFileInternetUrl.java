/*
 * Wraps a single client path and writes it as the ClientPath attribute of an NGetFileInternetUrl
 * element.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.a;
import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NGetFileInternetUrl extends NFileTransfer
{
	public String clientPath;

	public NGetFileInternetUrl()
	{
	}

	public NGetFileInternetUrl(String p_ClientPath)
	{
		clientPath = p_ClientPath;
	}

	public a getBinaryAttachment()
	{
		// No binary attachment for this one
		return null;
	}

	public void toXAML(e doc)
	{
		List<String> att = new ArrayList<String>();
		// ClientPath goes out even when clientPath is null, which is how the no-argument
		// constructor leaves it.
		d.a(att, "ClientPath", clientPath);
			
		doc.b("NGetFileInternetUrl", att.toArray(new String[0]));
		doc.b("NGetFileInternetUrl");
	}
}
