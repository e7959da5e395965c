/*
 * Writes a client path, plus an optional child path, as attributes of an NGetFileInfo element; the
 * one-argument constructor leaves childPath null.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.a;
import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NGetFileInfo extends NFileTransfer
{
	public String clientPath;
	public String childPath;

	public NGetFileInfo()
	{
	}

	public NGetFileInfo(String p_Path)
	{
		clientPath = p_Path;
	}

	public NGetFileInfo(String p_Path, String p_ChildPath)
	{
		this.clientPath = p_Path;
		this.childPath = p_ChildPath;
	}

	public void toXAML(e doc)
	{
		List<String> att = new ArrayList<String>();
		d.a(att, "ClientPath", clientPath);
		// Only null suppresses ChildPath, so an empty string is still written as an attribute.
		if (childPath!=null) d.a(att,"ChildPath",childPath);
			
		doc.b("NGetFileInfo", att.toArray(new String[0]));
		doc.b("NGetFileInfo");
	}

	public a getBinaryAttachment()
	{
		// No binary attachment for this one
		return null;
	}
}
