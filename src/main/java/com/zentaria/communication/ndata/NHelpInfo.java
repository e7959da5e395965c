/*
 * Writes a refresh flag, a window to synchronise help with and a document marker as three
 * attributes of one NHelpInfo element; refreshOnly defaults to false.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

public class NHelpInfo extends NData
{
	public boolean refreshOnly = false;
	public String synchWithHelpInThisWindow;
	public String docMarker;

	public NHelpInfo() {}

	public NHelpInfo(boolean refreshOnly, String synchWithHelpInThisWindow, String docMarker)
	{
		this.refreshOnly = refreshOnly;
		this.synchWithHelpInThisWindow = synchWithHelpInThisWindow;
		this.docMarker = docMarker;
	}
	public void toXAML(e doc)
	{
		// Only refreshOnly goes through d.a, and the two strings are placed as they are, nulls
		// included.
		doc.a("NHelpInfo", new String[] {
				"RefreshOnly", d.a(refreshOnly),
				"SynchWithHelpInThisWindow", synchWithHelpInThisWindow,
				"DocMarker", docMarker});
	}
}
