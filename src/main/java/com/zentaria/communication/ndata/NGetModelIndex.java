/*
 * Writes a client path, a description and a reindex flag as three attributes of a single
 * NGetModelIndex element, built in one doc.a call.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.a;
import com.zentaria.util.f.e;

public class NGetModelIndex extends NFileTransfer
{
	public String clientPath;
	public boolean reindex;
	public String description;

	public NGetModelIndex()
	{
	}

	public NGetModelIndex(String p_ClientPath, String p_Description, boolean p_ReIndex)
	{
		clientPath = p_ClientPath;
		description = p_Description;
		reindex = p_ReIndex;
	}

	public a getBinaryAttachment()
	{
		// No binary attachment for this one
		return null;
	}

	public void toXAML(e doc)
	{
		// The array alternates names and values, and String.valueOf renders the flag as lowercase
		// "true" or "false".
		doc.a("NGetModelIndex", new String[] { "ClientPath", clientPath, "Description", description, "Reindex", String.valueOf(reindex) });
	}
}
