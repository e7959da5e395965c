/*
 * Extends the grid editor delta with form-level settings: margins, sketch grid options, zoom
 * level, background and a form toolbar. getXAMLAttributes starts from the superclass list and adds
 * each numeric setting only when it is zero or more, so -1 marks a setting as absent. writeMembers
 * runs the superclass members first, then adds the selection-state tags, background colour and
 * toolbar when they are non-null.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.List;

public class NFormEditorDelta extends NGridEditorDelta {

    public String[] useSelectionStateOf;
    public NColor background;
    public String bgImage;
    public String bgImageHorMode;
    public String bgImageVerMode;
    /**
     * bgChanged gates every background attribute in getXAMLAttributes, so setting bgImage without
     * also setting this flag emits nothing about the background.
     */
    public boolean bgChanged;
    public int horizontalMargin = -1;
    public int verticalMargin = -1;

    public int sketchGridOn = -1;
    public int sketchGridColumnWidth = -1;
    public int sketchGridRowHeight = -1;
    /**
     * A double, but the same -1 unset rule applies: 0.0 counts as set and is emitted.
     */
    public double sketchGridSnappiness = -1;
    public int sketchGridAlignToMargin = -1;
    public int sketchGridSnapOnlyToGrid = -1;

    public NFormEditorWidget formToolbar;

    public int zoomLevel = -1;

    public NFormEditorDelta() {
        background = null;
        bgImage = null;
        // Both image modes default to CENTER, so a bgImage set without touching the modes sends
        // CENTER for each axis.
        bgImageHorMode = "CENTER";
        bgImageVerMode = "CENTER";
        bgChanged = false;

    }


    @Override
    protected List<String> getXAMLAttributes() {
        List<String> list = super.getXAMLAttributes();

        if (horizontalMargin >= 0) {
            d.a(list, "HorizontalMargin", horizontalMargin);
        }
        if (verticalMargin >= 0) {
            d.a(list, "VerticalMargin", verticalMargin);
        }
        if (sketchGridOn >= 0) {
            d.a(list, "SketchGridOn", sketchGridOn);
        }
        if (sketchGridColumnWidth >= 0) {
            d.a(list, "SketchGridColumnWidth", sketchGridColumnWidth);
        }
        if (sketchGridRowHeight >= 0) {
            d.a(list, "SketchGridRowHeight", sketchGridRowHeight);
        }
        if (sketchGridSnappiness >= 0) {
            d.a(list, "SketchGridSnappiness", sketchGridSnappiness);
        }
        if (sketchGridAlignToMargin >= 0) {
            d.a(list, "SketchGridAlignToMargin", sketchGridAlignToMargin);
        }
        if (sketchGridSnapOnlyToGrid >= 0) {
            d.a(list, "SketchGridSnapOnlyToGrid", sketchGridSnapOnlyToGrid);
        }
        if (zoomLevel >= 0) {
            d.a(list, "ZoomLevel", zoomLevel);
        }
        
        // With bgChanged true and bgImage null, only BgChanged goes out and the three image
        // attributes are left off.
        if (bgChanged) {
            d.a(list, "BgChanged", true);
            if (bgImage != null) {
                d.a(list, "BgImage", bgImage);
                d.a(list, "BgImageHorMode", bgImageHorMode);
                d.a(list, "BgImageVerMode", bgImageVerMode);
            }
        }
        
        return list;
    }

    @Override
    protected void writeMembers(e writer) {
        super.writeMembers(writer);

        // Members are written only when present, after whatever the superclass writes.
        if (useSelectionStateOf != null) {
            writer.c("UseSelectionStateOf", useSelectionStateOf);
        }

        if (background != null) {
            writer.a("Background", background);
        }
       
        if (formToolbar != null) {
            writer.a("FormToolbar", formToolbar);
        }
    }

}
