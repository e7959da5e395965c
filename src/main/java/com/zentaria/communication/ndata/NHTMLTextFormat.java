/*
 * One formatted text run: the text and seven style flags become attributes, and the foreground and
 * background colours are nested members.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;

public class NHTMLTextFormat extends NData
{
	
	public String text;
	public NColor color;
	public NColor bgColor;
	public boolean sub;
	public boolean sup;
	public boolean italic;
	public boolean bold;
	public boolean center;
	public boolean br;
	public boolean symb;

	
	protected void writeMembers(e doc)
	{
		if (this.color!=null) doc.a("Color",this.color);
		if (this.bgColor!=null) doc.a("BgColor",this.bgColor);
	}

	protected ArrayList<String> getXAMLAttributes()
	{
		ArrayList<String> att = new ArrayList<String>();
		// Text is dropped when null, but every flag is written, false included.
		if (this.text!=null) d.a(att, "Text", this.text);
		d.a(att, "Sub", this.sub);
		d.a(att, "Sup", this.sup);
		d.a(att, "Italic", this.italic);
		d.a(att, "Bold", this.bold);
		d.a(att, "Center", this.center);
		d.a(att, "Br", this.br);
		d.a(att, "Symb", this.symb);
		return att;
	}
	
	/**
	 * Being final, it lets subclasses change only the attributes and members. The element name
	 * comes from the runtime class, so a subclass writes its own simple name, and writeMembers
	 * runs between the two doc.b calls.
	 */
	public final void toXAML(e doc)
	{
		String className = this.getClass().getSimpleName();
		doc.b(className, getXAMLAttributes().toArray(new String[0]));
		writeMembers(doc);
		doc.b(className);
	}

}
