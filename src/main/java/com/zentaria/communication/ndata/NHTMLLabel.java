/*
 * Label widget data: the common widget attributes plus Text and an optional Icon, Width and
 * Height, with its formatted text runs nested below.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NHTMLLabel extends NWidget
{
	public String text;
	public String icon;
	/**
	 * -1 leaves the size out, because getXAMLAttributes writes it only for 0 or more.
	 */
	public int width=-1; 
	public int height=-1;
	
	
	public List<NHTMLTextFormat> htmlTextFormats;

	public NHTMLLabel()
	{
	}

	public NHTMLLabel(String p_Name)
	{
		super(p_Name);
	}

	@Override
	protected ArrayList<String> getXAMLAttributes()
	{
		ArrayList<String> att = getCommonXAMLAttributes();
		d.a(att, "Text", this.text);
		if (this.icon!=null)
			d.a(att, "Icon", this.icon);
		if (this.width>=0)
			d.a(att, "Width", this.width);
		if (this.height>=0)
			d.a(att, "Height", this.height);
		return att;
	}

	@Override
	protected void writeMembers(e doc)
	{
		if (this.htmlTextFormats!=null) 
			doc.a("HtmlTextFormats",this.htmlTextFormats);
	}
}
