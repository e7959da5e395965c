/*
 * A container panel that can have a title, a fixed size, scrolling, margins and a border.
 * getXAMLAttributes writes each setting only when it differs from its field default.
 * canPanelBeDeltaUpdated decides whether a new version differs only in fields that can change in
 * place. collectFormEditorGridDeltas then copies those differing values from the new panel into
 * one sketch delta. That delta is added to the array only when it holds something.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.Objects;

public class NFixedPanel extends NAbstractContainer {
    public String title = null;
    /**
     * -1 means no explicit height or width, and then no attribute is written.
     */
    public int height = -1;
    public int width = -1;
    public boolean horizontallyScrollable = false;
    public boolean verticallyScrollable = false;
    public int marginLeft = 0;
    public int marginTop = 0;
    public int marginRight = 0;
    public int marginBottom = 0;
    public boolean border;

    public NFixedPanel() {
    }

    public NFixedPanel(String tag) {
        super(tag);
    }

    @Override
    protected ArrayList<String> getXAMLAttributes() {
        // Settings are appended to the base attribute list. Defaults (null title, -1 size, false
        // flags, zero margins) add nothing. So width 300 writes Width, while width -1 writes no
        // Width.
        ArrayList<String> params = super.getXAMLAttributes();
        if (title != null)
            d.a(params, "Title", title);
        if (height != -1)
            d.a(params, "Height", height);
        if (width != -1)
            d.a(params, "Width", width);
        if (horizontallyScrollable)
            d.a(params, "HorizontallyScrollable", horizontallyScrollable);
        if (verticallyScrollable)
            d.a(params, "VerticallyScrollable", verticallyScrollable);
        if (marginTop != 0)
            d.a(params, "MarginTop", marginTop);
        if (marginLeft != 0)
            d.a(params, "MarginLeft", marginLeft);
        if (marginRight != 0)
            d.a(params, "MarginRight", marginRight);
        if (marginBottom != 0)
            d.a(params, "MarginBottom", marginBottom);
        if (border)
            d.a(params, "Border", true);
        return params;
    }

    @Override
    protected void writeMembers(e w) {
        super.writeMembers(w);
    }

    /**
     * Check if this panel can be updated in place.
     * @param panel the panel to compare with
     * @return true if the panel can be updated in place
     */
    public boolean canPanelBeDeltaUpdated(NFixedPanel panel) {
        // Check for top-level equality except children, size, margins, layout infos and title
        if ((NData.isNDataEqual(this, panel, "children", "width", "height",
                "marginLeft", "marginRight", "marginTop", "marginBottom", "layoutInfo", "fixedLayoutInfo", "title")) &&
                (title != null) == (panel.title != null))
            return true;
        // Any other differing field gives false. A title going from null to a value, or back, also
        // gives false. A title changing from "A" to "B" still allows an in-place update.
        return false;
    }

    /**
     * Compares this old panel with other, the new one, and records differences for the form
     * editor. currentPath is used as the delta path as given, not extended with this panel's tag.
     */
    public void collectFormEditorGridDeltas(IFormEditorDeltaCallback callback, NFormEditorWidgetDeltaArray deltaArray,
                                     NFixedPanel other, String[] currentPath) {

        NFormEditorWidgetDelta delta = new NFormEditorWidgetDelta();
        delta.path = currentPath;

        // Check for top-level attributes in the panel, add to delta if differing
        NFormEditorSketchDelta sketchDelta = new NFormEditorSketchDelta();
        delta.sketchDelta = sketchDelta;

        // 1. Border title
        if (!Objects.equals(title, other.title)) {
            callback.debugPrint("Border title has changed in " + pathTag);
            // Every field in the sketch delta takes the value from other, the new panel, never
            // from this one.
            sketchDelta.title = other.title;
        }

        // 2. Width/Height
        if (width != other.width) {
            callback.debugPrint("Sketch width differ for " + this.pathTag);
            sketchDelta.width = other.width;
        }
        if (height != other.height) {
            callback.debugPrint("Sketch height differ for " + this.pathTag);
            sketchDelta.height = other.height;
        }

        //3. Margins
        if (marginLeft != other.marginLeft || marginRight != other.marginRight) {
            callback.debugPrint("Sketch horizontal margin differ for " + this.pathTag);
            // Margins are set in pairs. If only left changes from 0 to 5 while right stays 3, the
            // delta gets both left 5 and right 3.
            sketchDelta.marginLeft = other.marginLeft;
            sketchDelta.marginRight = other.marginRight;
        }
        if (marginTop != other.marginTop || marginBottom != other.marginBottom) {
            callback.debugPrint("Sketch vertical margin differ for " + this.pathTag);
            sketchDelta.marginTop = other.marginTop;
            sketchDelta.marginBottom = other.marginBottom;
        }

        //4. NLayoutInfo
        if (layoutInfo == null != (other.layoutInfo == null) ||
                (!NData.isNDataEqual(layoutInfo, other.layoutInfo))) {
            callback.debugPrint("Sketch layout info differ for " + this.pathTag);
            // This also triggers when exactly one side has no layout info, so the delta may carry
            // null for a removed layout info.
            sketchDelta.layoutInfo = other.layoutInfo;
        }

        // 5. Fixed layout info
        if (fixedLayoutInfo == null != (other.fixedLayoutInfo == null) ||
                (!NData.isNDataEqual(fixedLayoutInfo, other.fixedLayoutInfo))) {
            callback.debugPrint("Sketch fixed layout info differ for " + this.pathTag);
            sketchDelta.fixedLayoutInfo = other.fixedLayoutInfo;
        }

        // Width -1 vs 300 alone is enough to make the sketch delta non-empty, so one delta is
        // added for this path.
        if (!sketchDelta.isEmpty())
            deltaArray.deltas.add(delta);
    }
}
