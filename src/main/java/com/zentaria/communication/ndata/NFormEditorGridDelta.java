/*
 * Describes a change to a form editor grid: row and column counts, size, grow and fixed rows and
 * columns, layout info, layout group and title. toXAML passes the scalar values to d.a into an
 * attribute list and hands that array to writer.b with the element name. It then writes the array
 * and layout members and ends with a second writer.b call that takes the name alone. isEmpty
 * reports whether every field still holds its unset value.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NFormEditorGridDelta extends NData{
    public int nRows = -1;
    public int nColumns = -1;
    public Integer width;
    public Integer height;

    public int[] growColumns;
    public int[] growRows;
    public int[][] fixedColumns;
    public int[][] fixedRows;
    public NLayoutInfo layoutInfo;
    
    public String layoutGroup;

    public String title;
    
    public NFormEditorGridDelta() {}

    @Override
    public void toXAML( e writer ) {
        List<String> attrList = new ArrayList<String>();
        // Counts use -1 as unset, so zero is a valid value and is emitted.
        if( nColumns >= 0 ) {
            d.a( attrList, "NColumns", nColumns );
        }
        if( nRows >= 0 ) {
            d.a( attrList, "NRows", nRows );
        }
        if( width != null ) {
            d.a( attrList, "Width", width.intValue() );
        }
        if( height != null ) {
            d.a( attrList, "Height", height.intValue() );
        }
        // layoutGroup and title go to d.a without a null check, unlike the size attributes above.
        d.a(attrList, "LayoutGroup", layoutGroup);
        d.a( attrList, "Title", title );
        String[] attributes = new String[attrList.size()];
        attrList.toArray( attributes );
        writer.b( "NFormEditorGridDelta", attributes );

        if( growColumns != null ) {
            writer.a( "GrowColumns", growColumns );
        }
        if( growRows != null ) {
            writer.a( "GrowRows", growRows );
        }
        // A fixed array of length zero is skipped, while an empty grow array still reaches
        // writer.a.
        if( fixedColumns != null && fixedColumns.length > 0) {
            writer.a( "FixedColumns", fixedColumns );
        }
        if( fixedRows != null && fixedRows.length > 0) {
            writer.a( "FixedRows", fixedRows );
        }
        
        if (layoutInfo != null) {
            writer.a("LayoutInfo", this.layoutInfo);
        }

        writer.b( "NFormEditorGridDelta" );
    }
    
    /**
     * Unlike toXAML, a zero-length fixedColumns or fixedRows array still makes this return false.
     */
    public boolean isEmpty() {
        return nRows == -1 && nColumns == -1 && width == null && height == null && growColumns == null && 
            growRows == null && fixedColumns == null && fixedRows == null && layoutInfo == null &&
            layoutGroup == null && title == null;
    }
    
}
