/*
 * Describes one change inside a form editor: a widget added, modified or removed, or a change to
 * the sketch, the grid, wrapper grow rows and columns, or section and tab order and content.
 * toXAML puts the removed tag, current card, pack flag, preload flags and selected tab into the
 * attribute list. It then writes each non-null member between the opening and closing writer.b
 * calls.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NFormEditorWidgetDelta extends NData {
    public String[] path;
    public NWidget added;
    public NWidget modified;
    public String removed;

    public int[] wrapperGrowColumns;
    public int[] wrapperGrowRows;
    
    public NFormEditorSketchDelta sketchDelta;
    public NFormEditorGridDelta gridDelta;
    
    public int[] sectionOrder;
    public NFormEditorSectionDelta sectionDelta;
    public String currentCardTag;
    
    public int[] tabOrder;
    public NFormEditorTabDelta tabDelta;
    public String tabSelected;
    public boolean tabsPreload;
    
    
    /**
     * A Boolean wrapper that is passed to d.a even when null, unlike the primitive preload flags.
     */
    public Boolean packToLargest;
    
    public boolean sectionsPreload;

    public NFormEditorWidgetDelta() {}

    @Override
    public void toXAML( e writer ) {
        List<String> attrList = new ArrayList<String>();
        d.a( attrList, "Removed", removed );

        d.a(attrList, "CurrentCardTag", currentCardTag);
        
        d.a(attrList, "PackToLargest", packToLargest);
        // The preload flags are emitted only when true, so false and absent produce the same
        // output.
        if (sectionsPreload) {
            d.a(attrList, "SectionsPreload", sectionsPreload);
        }
        
        d.a(attrList, "TabSelected", tabSelected);
        if (tabsPreload) {
            d.a(attrList, "TabsPreload", tabsPreload);
        }
        
        String[] attributes = new String[attrList.size()];
        attrList.toArray( attributes );
        writer.b( "NFormEditorWidgetDelta", attributes );

        // Members go out in a fixed order: path, added, modified, sketch, grid, wrapper grow
        // columns and rows, section order and delta, then tab order and delta.
        if( path != null ) {
            writer.c( "Path", path );
        }

        if( added != null ) {
            writer.a( "Added", added );
        }
        if( modified != null ) {
            writer.a( "Modified", modified );
        }

        if( sketchDelta != null ) {
            writer.a( "SketchDelta", sketchDelta );
        }
        if( gridDelta != null ) {
            writer.a( "GridDelta", gridDelta );
        }

        if( wrapperGrowColumns != null ) {
            writer.a( "WrapperGrowColumns", wrapperGrowColumns );
        }

        if( wrapperGrowRows != null ) {
            writer.a( "WrapperGrowRows", wrapperGrowRows );
        }

        if( sectionOrder != null ) {
            writer.a( "SectionOrder", sectionOrder );
        }
        
        if( sectionDelta != null ) {
            writer.a( "SectionDelta", sectionDelta );
        }
        
        if( tabOrder != null ) {
            writer.a( "TabOrder", tabOrder );
        }
        
        if( tabDelta != null ) {
            writer.a( "TabDelta", tabDelta );
        }

        writer.b( "NFormEditorWidgetDelta" );
    }
}
