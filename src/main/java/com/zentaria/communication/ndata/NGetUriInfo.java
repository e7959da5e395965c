/*
 * Wraps one client URI and writes it as the ClientUri attribute of an NGetUriInfo element; the
 * no-argument constructor leaves clientUri null, and it is still handed to d.a.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.a;
import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NGetUriInfo extends NFileTransfer
{
	public String clientUri;

	public NGetUriInfo()
	{
	}

	public NGetUriInfo(String p_ClientUri)
	{
		clientUri = p_ClientUri;
	}

	public a getBinaryAttachment()
	{
		// No binary attachment for this one
		return null;
	}

	public void toXAML(e doc)
	{
		List<String> att = new ArrayList<String>();
		d.a(att, "ClientUri", clientUri);
			
		doc.b("NGetUriInfo", att.toArray(new String[0]));
		doc.b("NGetUriInfo");
	}
}
