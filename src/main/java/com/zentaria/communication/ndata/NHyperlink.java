/*
 * Hyperlink widget data: the common widget attributes plus Text and Url, both written on every
 * call even when null, and also readable through plain getters.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;

import java.util.ArrayList;

public class NHyperlink extends NWidget
{
	public String text;
	public String url;

	public NHyperlink()
	{
	}

	public NHyperlink(String p_Name)
	{
		super(p_Name);
	}
	
	public String getText() { return this.text; }
	public String getUrl() { return this.url; }

	protected ArrayList<String> getXAMLAttributes()
	{
		ArrayList<String> att = getCommonXAMLAttributes();
		d.a(att, "Text", this.text);
		d.a(att, "Url", this.url);		
		return att;
	}
}
