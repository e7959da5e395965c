/*
 * Icon reference written as an NIcon element with a Name attribute, with decoration strings nested
 * only when there are any.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

public class NIcon extends NData
{
	public String name;
	public String[] decorationStrs = new String[0];

	public NIcon()
	{
	}

	public NIcon(String p_Name, String[] p_DecorationStrs)
	{
		name = p_Name;
		decorationStrs = p_DecorationStrs;
	}

	public void toXAML(e doc)
	{
		// decorationStrs must not be null here, yet the full constructor stores whatever array it
		// is given.
		if (decorationStrs.length==0) {
			doc.a("NIcon", new String[] { "Name", name });
		} else {
			doc.b("NIcon", new String[] { "Name", name });
			doc.c("DecorationStrs", this.decorationStrs);
			doc.b("NIcon");
		}

	}
	
}
