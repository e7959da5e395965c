/*
 * One coloured band of a gauge, running from startValue to endValue with a colour at each end.
 * toXAML passes the two values to d.a as attributes and writes both colours as members.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NGaugeColorRange extends NData {
	
	public double startValue;
	public double endValue;
	public NColor startColor;
	public NColor endColor;
	
	public NGaugeColorRange() {
		
	}
	
	/**
	 * The parameters interleave value and colour, unlike the field order, and nothing checks that
	 * startValue lies below endValue.
	 */
	public NGaugeColorRange(double startValue, NColor startColor, double endValue, NColor endColor) {
		this.startValue = startValue;
		this.startColor = startColor;
		this.endValue = endValue;
		this.endColor = endColor;
	}

	@Override
	public void toXAML(e writer) {
		List<String> attrList = new ArrayList<String>();
		
		d.a(attrList, "StartValue", this.startValue);
		d.a(attrList, "EndValue", this.endValue);
		
		String[] attributes = new String[attrList.size()];
		attrList.toArray(attributes);
		
		writer.b("NGaugeColorRange", attributes);
		
		// The colours are written without null checks, and the no-argument constructor leaves both
		// of them null.
		writer.a("StartColor", this.startColor);
		writer.a("EndColor", this.endColor);
		
		writer.b("NGaugeColorRange");
	}

}
