/*
 * Extends the grid editor with form-level settings: sketch grid, margins, manual form size, zoom,
 * background image and placement, columns, rows, background color and a form toolbar. The
 * attribute list starts with the base attributes and appends these after them. Member output
 * likewise starts with the base members, then adds the column and row lists and the optional
 * background and toolbar elements.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.List;

public class NFormEditor extends NGridEditor {

    public String bgImage = null;
    public String bgImageHorMode = "CENTER";
    public String bgImageVerMode = "CENTER";
    public String[] columns;
    public String[] rows;
    public int horizontalMargin;
    public int verticalMargin;
    public boolean sketchGridOn;
    public int sketchGridColumnWidth;
    public int sketchGridRowHeight;
    public double sketchGridSnappiness;
    public boolean sketchGridAlignToMargin;
    public boolean sketchGridSnapOnlyToGrid;
    public boolean lockGrid = false;
    public boolean inheritsColumns = false;
    public NColor background;
    public int manualFormWidth;
    public int manualFormHeight;
    /**
     * Zoom is 100 unless set, and it is always written.
     */
    public int zoomLevel = 100;
    public NEditorWidget formToolbar;

    @Override
    protected List<String> getXAMLAttributes() {
        List<String> params = super.getXAMLAttributes();
        // These attributes are written on every call, even at zero or false, unlike the panels
        // that skip default values.
        d.a(params, "SketchGridOn", sketchGridOn);
        d.a(params, "SketchGridRowHeight", sketchGridRowHeight);
        d.a(params, "SketchGridColumnWidth", sketchGridColumnWidth);
        d.a(params, "SketchGridSnappiness", sketchGridSnappiness);
        d.a(params, "SketchGridAlignToMargin", sketchGridAlignToMargin);
        d.a(params, "SketchGridSnapOnlyToGrid", sketchGridSnapOnlyToGrid);
        d.a(params, "LockGrid", lockGrid);
        d.a(params, "ManualFormWidth", manualFormWidth);
        d.a(params, "ManualFormHeight", manualFormHeight);
        d.a(params, "HorizontalMargin", horizontalMargin);
        d.a(params, "VerticalMargin", verticalMargin);
        d.a(params, "InheritsColumns", inheritsColumns);
        d.a(params, "ZoomLevel", zoomLevel);
        // The two placement modes are written only together with an image, and each defaults to
        // "CENTER".
        if (bgImage != null) {
            d.a(params, "BgImage", bgImage);
            d.a(params, "BgImageHorMode", bgImageHorMode);
            d.a(params, "BgImageVerMode", bgImageVerMode);
        }
        return params;
    }

    @Override
    protected void writeMembers(e w) {
        // The base members come first, so the order is base members, Columns, Rows, then
        // Background and FormToolbar when they are present.
        super.writeMembers(w);
        w.c("Columns", columns);
        w.c("Rows", rows);
        // Background and FormToolbar are left out entirely when null.
        if (background != null)
            w.a("Background", background);
        if (formToolbar != null)
            w.a("FormToolbar", formToolbar);
    }

}
