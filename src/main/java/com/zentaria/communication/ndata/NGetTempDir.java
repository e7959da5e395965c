/*
 * Writes an NGetTempDir element whose only attribute, Random, appears just when random is true.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.a;
import com.zentaria.util.f.e;

public class NGetTempDir extends NFileTransfer
{
	public boolean random = false;

	public NGetTempDir()
	{
	}

	public NGetTempDir(boolean p_Random)
	{
		this.random = p_Random;
	}

	public void toXAML(e doc)
	{
		// A false flag passes an empty array instead of writing Random as false; the true value is
		// the capitalised "True".
		doc.a("NGetTempDir", random ? new String[] { "Random", "True" } : new String[0]);
	}

	public a getBinaryAttachment()
	{
		// No binary attachment for this one
		return null;
	}
}
