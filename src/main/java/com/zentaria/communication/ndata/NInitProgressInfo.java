/*
 * Progress report with a message and a completion value, written as two attributes of an
 * NInitProgressInfo element; create fills both fields in one step.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NInitProgressInfo extends NData
{
	public String progressMessage;
	public double percentageComplete;

	public NInitProgressInfo()
	{
	}

	public void toXAML(e doc)
	{
		List<String> att = new ArrayList<String>();
		d.a(att, "ProgressMessage", progressMessage);
		d.a(att, "PercentageComplete", percentageComplete);
		doc.b("NInitProgressInfo", att.toArray(new String[0]));
		doc.b("NInitProgressInfo");
	}

	/**
	 * No range check is made on percentageComplete, so the value goes out exactly as the caller
	 * passes it.
	 */
	public static NInitProgressInfo create(String progressMessage,
			double percentageComplete)
	{
		NInitProgressInfo progressInfo = new NInitProgressInfo();
		progressInfo.progressMessage = progressMessage;
		progressInfo.percentageComplete = percentageComplete;
		return progressInfo;
	}
}
