/*
 * A gauge widget that adds a list of colour ranges to the common gauge data. Its attributes are
 * the common superclass ones, and its members are the superclass members followed by the ranges.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NGauge extends NAbstractGauge {
	
	/**
	 * Starts as an empty list, but setColorRanges replaces the reference with whatever it is
	 * given.
	 */
	public List<NGaugeColorRange> colorRanges = new ArrayList<NGaugeColorRange>();
	
    public NGauge() {
    	super();
    }
    
    public NGauge(String pathTag) {
        super(pathTag);
    }  

    public List<NGaugeColorRange> getColorRanges() {
    	return this.colorRanges;
    }
    
    public void setColorRanges(List<NGaugeColorRange> colorRanges) {
    	this.colorRanges = colorRanges;
    }

	@Override
	protected ArrayList<String> getXAMLAttributes() {
		return super.getCommonXAMLAttributes();
	}

	@Override
	public void writeMembers(e writer) {
		super.writeMembers(writer);
		writer.a("ColorRanges", colorRanges);
	}

}
