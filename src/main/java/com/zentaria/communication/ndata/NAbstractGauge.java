/*
 * Holds the state shared by gauge widgets (range, current value, step, tick text, optional size
 * and angle settings, and a needle color) and adds it to the widget's serialized form.
 * getCommonXAMLAttributes extends the inherited attribute list, and writeMembers extends the
 * inherited members with the needle color.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;

/**
 * Base class for gauge widgets.
 */
public abstract class NAbstractGauge extends NWidget {
	
	public double minValue;
	public double maxValue;
	public double value;
	public double increment;
	public int precisionFormat = -1;	// >=0 means PrecisionFormat=
	public int width = -1;				// >=0 means Width=
	public int height = -1;				// >=0 means Height=
	public int radius = -1;				// >=0 means Radius=
	public int sweepAngle = 0; 			// !=0 means SweepAngle=
	public String ticks;
	public NColor needleColor;
	
	public NAbstractGauge() {
		this(null);
	}
	
	public NAbstractGauge(String pathTag) {
		super(pathTag);
	}
	
    @Override
    protected ArrayList<String> getCommonXAMLAttributes() {
    	ArrayList<String> props = super.getCommonXAMLAttributes();    	
    	// Range, value, increment and ticks are passed every time; the optional settings below
    	// follow only when moved off their -1 or 0 defaults.
    	d.a(props, "MinValue", minValue);
    	d.a(props, "MaxValue", maxValue);
    	d.a(props, "Value", value);
    	d.a(props, "Increment", increment);
    	d.a(props, "Ticks", ticks);
    	if (precisionFormat >= 0) {
    		d.a(props, "PrecisionFormat", precisionFormat);
    	}
    	if (height >= 0) {
    		d.a(props, "Height", height);
    	}
    	if (width >= 0) {
    		d.a(props, "Width", width);
    	}
    	if (radius >= 0) {
    		d.a(props, "Radius", radius);
    	}
    	if (sweepAngle != 0) {
    		d.a(props, "SweepAngle", sweepAngle);
    	}
    	return props;
    }
    
	@Override
	protected void writeMembers(e stream) {
		super.writeMembers(stream);
		if (needleColor != null) {
		  	stream.a("NeedleColor", needleColor);
		}
	}
}
