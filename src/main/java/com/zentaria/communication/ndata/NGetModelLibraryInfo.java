/*
 * Writes a client path and library name as attributes of an NGetModelLibraryInfo element, with any
 * dirty file names nested under it as DirtyFiles.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.a;
import com.zentaria.util.f.e;

public class NGetModelLibraryInfo extends NFileTransfer
{

	public String clientPath;
	public String libraryName;
	public String[] dirtyFiles;

	public NGetModelLibraryInfo()
	{
	}

	/**
	 * With no varargs given, dirtyFiles is an empty array rather than null; passing an explicit
	 * null array leaves it null.
	 */
	public NGetModelLibraryInfo(String p_ClientPath, String libraryName, String... dirtyFiles)
	{
		this.clientPath=p_ClientPath;
		this.libraryName = libraryName;
		this.dirtyFiles = dirtyFiles;
	}

	public a getBinaryAttachment()
	{
		// No binary attachment for this one
		return null;
	}

	public void toXAML(e doc)
	{
		doc.b("NGetModelLibraryInfo",new String[] { "ClientPath", clientPath, "LibraryName", libraryName });
		// Both null and empty arrays skip DirtyFiles, so the nested part appears only when there
		// is at least one name.
		if ((dirtyFiles!=null) && (dirtyFiles.length>0))
			doc.c("DirtyFiles", dirtyFiles);
		doc.b("NGetModelLibraryInfo");
	}

}
