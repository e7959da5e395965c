/*
 * Grid panel container with an optional title, size, scroll and layout settings, per-column and
 * per-row grow weights, and fixed columns and rows. Grow lookups consult the panel's own arrays
 * before falling back to the container's rule. canPanelBeDeltaUpdated compares two panels, and
 * collectFormEditorGridDeltas records the grid fields that differ between this panel and other,
 * taking each new value from other.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;
import com.zentaria.util.methods.w;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class NExtendedGridPanel extends NContainer {
    public String title;
    public String layoutGroup = null;
    public boolean layoutUsingMinimumWidths = false;
    public boolean layoutSharedSizeAll = false;
    /**
     * Grow indexes and weights are parallel arrays: the weight array needs at least as many
     * entries as the index array, because a found position is used directly as a weight index.
     */
    public int[] panelGrowColumns = new int[0];
    public int[] panelGrowColumnsWeight = new int[0];
    public int[] panelGrowRows = new int[0];
    public int[] panelGrowRowsWeight = new int[0];
    /**
     * A value of -1 means unset; height and width are written only when set to something else.
     */
    public int height = -1;
    public int width = -1;
    public boolean horizontallyScrollable = false;
    public boolean verticallyScrollable = false;
    public boolean shrinkBeforeShowingScrollbars = false;
    public int marginTop = 0;
    public int marginLeft = 0;
    public int marginBottom = 0;
    public int marginRight = 0;
    public int[][] fixedColumns;
    public int[][] fixedRows;
    public boolean border;

    public NExtendedGridPanel() {
    }

    public NExtendedGridPanel(final String name) {
        super(name);
    }

    @Override
    protected int isGrowColumn(final int currentColumn) {
        // A result other than -1 selects the weight at that position; -1 falls back to the
        // container's own rule.
        int ind = w.f(panelGrowColumns, currentColumn);
        if (ind != -1) {
            return panelGrowColumnsWeight[ind];
        }
        return super.isGrowColumn(currentColumn);
    }

    @Override
    protected int isGrowRow(final int currentRow) {
        // Rows follow the same lookup as columns, using panelGrowRows and panelGrowRowsWeight.
        int ind = w.f(panelGrowRows, currentRow);
        if (ind != -1) {
            return panelGrowRowsWeight[ind];
        }
        return super.isGrowRow(currentRow);
    }

    @Override
    protected ArrayList<String> getXAMLAttributes() {
        ArrayList<String> args = super.getXAMLAttributes();
        if (title != null) {
            d.a(args, "Title", title);
        }
        if (layoutGroup != null) {
            // LayoutGroup is added to the list directly as a name followed by its value, rather
            // than through d.a.
            args.add("LayoutGroup");
            args.add(layoutGroup);
        }
        if (height != -1) {
            d.a(args, "Height", height);
        }
        if (width != -1) {
            d.a(args, "Width", width);
        }
        if (horizontallyScrollable) {
            d.a(args, "HorizontallyScrollable", horizontallyScrollable);
        }
        if (verticallyScrollable) {
            d.a(args, "VerticallyScrollable", verticallyScrollable);
        }
        if (shrinkBeforeShowingScrollbars) {
            d.a(args, "ShrinkBeforeShowingScrollbars", shrinkBeforeShowingScrollbars);
        }
        if (layoutUsingMinimumWidths) {
            d.a(args, "LayoutUsingMinimumWidths", layoutUsingMinimumWidths);
        }
        if (layoutSharedSizeAll) {
            d.a(args, "LayoutSharedSizeAll", layoutSharedSizeAll);
        }
        // Like the other flags here, Border is written only when true.
        if (border) {
            d.a(args, "Border", true);
        }
        return args;
    }

    @Override
    protected void writeMembers(e builder) {
        super.writeMembers(builder);
        // Both null and empty arrays are left out.
        if (fixedColumns != null && fixedColumns.length > 0) {
            builder.a("FixedColumns", fixedColumns);
        }
        if (fixedRows != null && fixedRows.length > 0) {
            builder.a("FixedRows", fixedRows);
        }
    }

    public boolean canPanelBeDeltaUpdated(NExtendedGridPanel other) {
        // The names passed include children and every grid field that collectFormEditorGridDeltas
        // compares one by one, such as the grow arrays, fixed arrays, size, layoutInfo and title.
        if (!NData.isNDataEqual(this, other, "children", "growColumns", "growRows", "width", "height",
                "panelGrowColumns", "panelGrowColumnsWeight", "panelGrowRows", "panelGrowRowsWeight",
                "fixedColumns", "fixedRows", "layoutInfo", "title", "nColumns", "nRows")) {
            return false;
        }
        // A title that is present on only one side rejects the update. Example: null against
        // "Load" returns false, while "Load" against "Loads" gets past this check.
        if ((title == null) ^ (other.title == null)) {
            return false;
        }
        return true;
    }

    public void collectFormEditorGridDeltas(IFormEditorDeltaCallback callback,
                                            NFormEditorWidgetDeltaArray deltaArray, NExtendedGridPanel other, String[] currentPath,
                                            boolean skipSizeDelta) {
        // The delta carries currentPath and is added to deltaArray only at the end, and only if
        // gridDelta has become non-empty.
        NFormEditorWidgetDelta delta = new NFormEditorWidgetDelta();
        delta.path = currentPath;
        NFormEditorGridDelta gridDelta = new NFormEditorGridDelta();
        delta.gridDelta = gridDelta;
        // Any change in count, grow array or fixed array resends all three column fields plus
        // layoutGroup. Example: with nColumns 3 on both sides but growColumns {0} against {0, 2},
        // the delta gets nColumns 3, growColumns {0, 2}, the fixed columns and the layout group
        // from other.
        if (nColumns != other.nColumns
                || !Arrays.equals(growColumns, other.growColumns)
                || !Arrays.deepEquals(fixedColumns, other.fixedColumns)) {
            gridDelta.nColumns = other.nColumns;
            gridDelta.growColumns = other.growColumns;
            gridDelta.fixedColumns = other.fixedColumns;
            gridDelta.layoutGroup = other.layoutGroup;
            callback.debugPrint("Columns have changed in " + pathTag);
        }
        // Rows follow the same rule as columns but carry no layout group.
        if (nRows != other.nRows
                || !Arrays.equals(growRows, other.growRows)
                || !Arrays.deepEquals(fixedRows, other.fixedRows)) {
            gridDelta.nRows = other.nRows;
            gridDelta.growRows = other.growRows;
            gridDelta.fixedRows = other.fixedRows;
            callback.debugPrint("Rows have changed in " + pathTag);
        }
        // Objects.equals treats two nulls as equal, so only a real difference sets the title.
        if (!Objects.equals(title, other.title)) {
            gridDelta.title = other.title;
            callback.debugPrint("Border title has changed in " + pathTag);
        }
        // With skipSizeDelta set, width, height and layoutInfo are not compared, so size changes
        // produce no delta.
        if (!skipSizeDelta) {
            if (width != other.width) {
                gridDelta.width = other.width;
                callback.debugPrint("Grid width differ for " + pathTag);
            }
            if (height != other.height) {
                gridDelta.height = other.height;
                callback.debugPrint("Grid height differ for " + pathTag);
            }
            // The XOR catches exactly one side being null without calling isNDataEqual; otherwise
            // isNDataEqual decides.
            if (((layoutInfo == null) ^ (other.layoutInfo == null))
                    || !NData.isNDataEqual(layoutInfo, other.layoutInfo)) {
                gridDelta.layoutInfo = other.layoutInfo;
                callback.debugPrint("Grid layout info differ for " + pathTag);
            }
        }

        // A grid with no recorded changes adds nothing to deltaArray.
        if (!gridDelta.isEmpty()) {
            deltaArray.deltas.add(delta);
        }
    }

}
