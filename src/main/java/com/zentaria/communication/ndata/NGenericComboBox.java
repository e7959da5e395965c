/*
 * A combo box widget with parallel values, descriptions and optional icons, plus a selected value
 * and an optional width. Its attributes extend the common widget ones; values and descriptions are
 * always written, and icons only when non-null.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.List;

public class NGenericComboBox extends NWidget {

	public String[] values;
	public String[] descriptions;
	public String[] icons;
	
	public String selected;
	
	/**
	 * -1 means no width, and only zero or more is emitted.
	 */
	public int width = -1;
	
	public NGenericComboBox() {
		
	}
	
	public NGenericComboBox( String pathTag ) {
        super( pathTag );
    }
	
	@Override
	protected List<String> getXAMLAttributes() {
		List<String> attrList = super.getCommonXAMLAttributes();
		
		d.a( attrList, "Selected", selected );

		if( width >= 0 ) {
			d.a( attrList, "Width", width );
		}
		
		return attrList;
	}

	@Override
	protected void writeMembers( e writer ) {
		writer.c( "Values", values );
		writer.c( "Descriptions", descriptions );

		if( icons != null ) {
			writer.c( "Icons", icons );
		}
	}

}
