/*
 * Carries one value, linkName, and writes it as the single LinkName attribute of an
 * NGetConfigurationProperties element when toXAML is called.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NGetConfigurationProperties extends NCadOperation
{
	public String linkName;
	public NGetConfigurationProperties() {}
	public NGetConfigurationProperties(String linkName) { this.linkName = linkName; }
	public void toXAML(e doc) 
	{
		List<String> att = new ArrayList<String>();
		// A null linkName is still handed to d.a, so the no-argument constructor leaves its
		// handling to that call.
		d.a(att, "LinkName", this.linkName);
		doc.b("NGetConfigurationProperties", att.toArray(new String[0]));
		doc.b("NGetConfigurationProperties");
	}
}
