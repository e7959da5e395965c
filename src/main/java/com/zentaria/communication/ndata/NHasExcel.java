/*
 * Sends an NHasExcel element with no attributes and no members; the class holds no data.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.a;
import com.zentaria.util.f.e;

public class NHasExcel extends NFileTransfer
{
	
	public NHasExcel() 
	{
		
	}
	
	public a getBinaryAttachment()
	{
		// No binary attachment for this one
		return null;
	}

	public void toXAML(e doc)
	{
		doc.b("NHasExcel",new String[0]);
		doc.b("NHasExcel");
	}
}
