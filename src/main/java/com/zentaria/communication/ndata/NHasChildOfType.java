/*
 * Writes a client path as an attribute of an NHasChildOfType element and the extensions array as
 * the nested Extensions value.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.a;
import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;

public class NHasChildOfType extends NFileTransfer
{	
	public String clientPath;
	public String[] extensions;
	
	public NHasChildOfType() {	}

	public NHasChildOfType(String clientPath, String[] extensions)
	{
		this.clientPath = clientPath;
		this.extensions = extensions;
	}

	public void toXAML(e doc)
	{
		ArrayList<String> att = new ArrayList<String>();
		d.a(att, "ClientPath", clientPath);
		
		doc.b("NHasChildOfType", att.toArray(new String[att.size()]));
		// Extensions is passed on every call, even when extensions is null, which is how the
		// no-argument constructor leaves it.
		doc.c("Extensions",extensions);
		doc.b("NHasChildOfType");
	}

	public a getBinaryAttachment()
	{
		// No binary attachment for this one
		return null;
	}
}
