/*
 * Represents one widget placed in the form editor, with its position, size, resizability,
 * selection state, layout info and wrapped NWidget. getXAMLAttributes and writeMembers supply its
 * serialised attributes and nested members, and position and size use -1 as unset.
 * addTopLevelDelta compares this widget, as the before state, with an after state and records the
 * differences in an NFormEditorWidgetDeltaArray. It reads the mode from the callback, copies the
 * changed top-level fields, then hands the inner panel to that panel's own delta collection,
 * returning false when no delta path fits.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;
import com.zentaria.util.methods.w;

import java.util.ArrayList;
import java.util.List;

public class NFormEditorWidget extends NEditorWidget {
    public String type;
    public int xpos = -1;
    public int ypos = -1;
    public int width = -1;
    public int height = -1;
    public String resizability;
    public boolean selected;
    public NLayoutInfo layoutInfo;
    public NWidget nWidget;
    public boolean emptyContainer;

    public NFormEditorWidget() {
        this.type = null;
        this.resizability = null;
        this.selected = false;
        this.layoutInfo = null;
        this.nWidget = null;
        this.emptyContainer = false;
    }

    public void setSelected() {
        this.selected = true;
    }
    
    /**
     * A fresh list is built here rather than one taken from a superclass.
     */
    @Override
    protected List<String> getXAMLAttributes() {
        List<String> attrList = new ArrayList<String>();
        d.a( attrList, "Type", type );
        
        if( xpos >= 0 ) {
            d.a( attrList, "Xpos", xpos );
        }
        if( ypos >= 0 ) {
            d.a( attrList, "Ypos", ypos );
        }
        if( width >= 0 ) {
            d.a( attrList, "Width", width );
        }
        if( height >= 0 ) {
            d.a( attrList, "Height", height );
        }

        d.a( attrList, "Resizability", resizability );
        
        // Selected is always emitted, true or false, while EmptyContainer appears only when true.
        d.a(attrList, "Selected", this.selected);

        if (this.emptyContainer) {
            d.a(attrList, "EmptyContainer", this.emptyContainer);
        }
        
        return attrList;
    }

    @Override
    protected void writeMembers( e writer ) {
        if (this.nWidget != null) {
            writer.a("NWidget", this.nWidget);
        }
        if (this.layoutInfo != null) {
            writer.a("LayoutInfo", this.layoutInfo);
        }
    }
    
    /**
     * A false return can come after some fields have already been copied into topLevelDeltas,
     * leaving the array partly filled.
     */
    public boolean addTopLevelDelta( IFormEditorDeltaCallback callback, NFormEditorWidgetDeltaArray topLevelDeltas, NFormEditorWidget after, String[] pathTags ) {
        boolean sketchMode = callback.isSketchMode();
        // The first comparison passes only nWidget; if it reports a difference, a second
        // comparison with more field names decides whether the current mode can carry the
        // top-level change.
        if( !NData.isNDataEqual( this, after, "nWidget" ) ) {
            if( sketchMode ) {
                if( !NData.isNDataEqual( this, after, "nWidget", "height", "width", "xpos", "ypos", "resizability" ) ) {
                    callback.debugPrint( "Top level editor widget differ in sketch mode." );
                    return false;
                }
                // Sketch mode copies position, size and resizability from after, but not
                // layoutInfo.
                topLevelDeltas.xpos = after.xpos;
                topLevelDeltas.ypos = after.ypos;
                topLevelDeltas.width = after.width;
                topLevelDeltas.height = after.height;
                topLevelDeltas.resizability = after.resizability;
                callback.debugPrint( "Top level sketch changes added for " + this.entityPath );
            } else {
                if( !NData.isNDataEqual( this, after, "nWidget", "height", "width", "xpos", "ypos", "resizability", "layoutInfo" ) ) {
                    callback.debugPrint( "Top level editor widget differ in grid mode." );
                    return false;
                }
                // Grid mode copies size, resizability and layoutInfo, but not xpos or ypos.
                topLevelDeltas.width = after.width;
                topLevelDeltas.height = after.height;
                topLevelDeltas.resizability = after.resizability;
                topLevelDeltas.layoutInfo = after.layoutInfo;
                callback.debugPrint( "Top level grid changes added for " + this.entityPath );
            }
        }

        // The inner widgets are compared with children, width and height passed; on a difference,
        // both sides must be the same panel type and canPanelBeDeltaUpdated must accept the pair,
        // or the method gives up.
        if( !NData.isNDataEqual( this.nWidget, after.nWidget, "children", "width", "height" ) ) {
            // An extended grid panel receives the result of w.a built from pathTags and its own
            // pathTag, while a fixed panel receives pathTags unchanged.
            if( this.nWidget instanceof NExtendedGridPanel && after.nWidget instanceof NExtendedGridPanel && ((NExtendedGridPanel)this.nWidget).canPanelBeDeltaUpdated( (NExtendedGridPanel)after.nWidget ) ) {
                ((NExtendedGridPanel)this.nWidget).collectFormEditorGridDeltas( callback, topLevelDeltas, (NExtendedGridPanel)after.nWidget, w.a( pathTags, new String[] { this.nWidget.pathTag } ), true );
            } else if( this.nWidget instanceof NFixedPanel && after.nWidget instanceof NFixedPanel && ((NFixedPanel)this.nWidget).canPanelBeDeltaUpdated( (NFixedPanel)after.nWidget ) )  {
                ((NFixedPanel)this.nWidget).collectFormEditorGridDeltas( callback, topLevelDeltas, (NFixedPanel)after.nWidget, pathTags );
            } else {
                callback.debugPrint( "Top level container differ." );
                return false;
            }
        }
        // entityPath is set only on success, after every comparison has passed.
        topLevelDeltas.entityPath = this.entityPath;
        return true;
    }
}
