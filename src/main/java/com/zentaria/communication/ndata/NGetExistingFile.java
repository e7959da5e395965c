/*
 * Holds the paths, size and flags of a file lookup and writes them as attributes of one
 * NGetExistingFile element. The full constructor fills every field, while the empty one leaves
 * them at Java defaults.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.a;
import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NGetExistingFile extends NFileTransfer
{
	public String clientPath;

	public String serverPath;

	public boolean local;

	public long size;

	public String modelDir;

	public String searchPath;

	public boolean search;

	public NGetExistingFile()
	{
	}

	public NGetExistingFile(String p_Path, String p_ServerPath, long p_Size, String p_ModelDir, String p_SearchPath, boolean p_Search, boolean p_Local)
	{
		clientPath = p_Path;
		serverPath = p_ServerPath;
		size = p_Size;
		modelDir = p_ModelDir;
		searchPath = p_SearchPath;
		search = p_Search;
		local = p_Local;
	}

	public void toXAML(e doc)
	{
		List<String> att = new ArrayList<String>();

		d.a(att, "ClientPath", clientPath);
		d.a(att, "ServerPath", serverPath);
		d.a(att, "Size", size);

		// ModelDir is left out when it is null or only whitespace, so "  " is dropped while " x "
		// is written as given.
		if (modelDir != null && modelDir.trim().length() > 0)
			d.a(att, "ModelDir", modelDir);

		// SearchPath follows the same rule as ModelDir.
		if (searchPath != null && searchPath.trim().length() > 0)
			d.a(att, "SearchPath", searchPath);

		// Search and Local are written on every call, false included.
		d.a(att, "Search", search);
		d.a(att, "Local", local);
		doc.b("NGetExistingFile", att.toArray(new String[0]));
			
		doc.b("NGetExistingFile");
	}

	public a getBinaryAttachment()
	{
		// No binary attachment for this one
		return null;
	}
}
