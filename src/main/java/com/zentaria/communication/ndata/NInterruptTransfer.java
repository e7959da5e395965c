/*
 * Carries no data and writes an NInterruptTransfer element with no attributes through a single
 * doc.a call.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.a;
import com.zentaria.util.f.e;

public class NInterruptTransfer extends NFileTransfer
{
	public NInterruptTransfer()
	{
	}

	public a getBinaryAttachment()
	{
		// No binary attachment for this one
		return null;
	}

	public void toXAML(e doc)
	{
		doc.a("NInterruptTransfer", new String[0]);
	}
}
