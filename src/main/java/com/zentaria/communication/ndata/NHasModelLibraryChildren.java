/*
 * Writes a client path and library name as the two attributes of one NHasModelLibraryChildren
 * element, built in a single doc.a call from an alternating name and value array.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.a;
import com.zentaria.util.f.e;

public class NHasModelLibraryChildren extends NFileTransfer
{	
	public String clientPath;
	public String libraryName;

	public NHasModelLibraryChildren() {	}

	public NHasModelLibraryChildren(String p_ClientPath, String libraryName)
	{
		this.clientPath = p_ClientPath;
		this.libraryName = libraryName;
	}

	public void toXAML(e doc)
	{
		doc.a("NHasModelLibraryChildren", new String[] { "ClientPath", clientPath, "LibraryName", libraryName });
	}

	public a getBinaryAttachment()
	{
		// No binary attachment for this one
		return null;
	}

}
