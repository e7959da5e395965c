/*
 * Table widget whose headers, column types, selection, per-cell styling lists and default widths
 * are written as members, while the cell strings in tableData are exchanged separately as
 * source-widget binary data. Flags and the height limit go into the attributes next to the common
 * widget attributes.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.xaml.XamlUtil;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

/**
 * Table widget.
 */
public class NDisplayTable extends NWidget {

    public String[] columnHeaders;
    public String[] columnTypes;
    public String[][] tableData;
    public int[] selected;
    public boolean multiSelect;


    /**
     * Color info for the cells.
     */
    public List<NTableCellForeground> foregrounds = new ArrayList<NTableCellForeground>();
    /**
     * Like the other cell lists, tool tips start as an empty list rather than null.
     */
    public List<NTableCellToolTip> toolTips = new ArrayList<NTableCellToolTip>();

    /**
     * List of cell font styles.
     */
    public List<NTableCellFontStyle> fontStyles = new ArrayList<NTableCellFontStyle>();

    /**
     * List of cell status.
     */
    public List<NTableCellStatus> statuses = new ArrayList<NTableCellStatus>();


    /**
     * All the default column widths.
     */
    public int[] defaultColumnWidths = new int[0];



    public boolean showHeaders;
    /**
     * Whether this widget is blocking on selection.
     */
    public boolean blockingOnSelection;


    /**
     * Table height limit.
     */
    public String tableHeightLimit;



    public NDisplayTable() {
    }

    public NDisplayTable(String tag) {
        super(tag);
    }

    @Override
    public boolean hasSourceWidgetBinaryData() {
        // Reports that the widget has binary data; tableData goes through the getter and setter
        // below and is not written in writeMembers.
        return true;
    }

    @Override
    public Object getSourceWidgetBinaryData() {
        return tableData;
    }

    @Override
    public void setSourceWidgetBinaryData(Object data) {
        // The cast throws ClassCastException unless data is a String[][] or null.
        tableData = (String[][]) data;
    }



    @Override
    protected ArrayList<String> getXAMLAttributes() {
        // Builds on getCommonXAMLAttributes instead of calling the superclass override.
        ArrayList<String> atts = getCommonXAMLAttributes();
        // MultiSelect appears only when it is true, while ShowHeaders, BlockingOnSelection and
        // TableHeightLimit are passed to addAttribute in every case.
        if (multiSelect)
            XamlUtil.addAttribute(atts, "MultiSelect", multiSelect);

        XamlUtil.addAttribute(atts, "ShowHeaders", showHeaders);
        XamlUtil.addAttribute(atts, "BlockingOnSelection", blockingOnSelection);

        XamlUtil.addAttribute(atts, "TableHeightLimit", tableHeightLimit);

        return atts;
    }
    @Override
    protected void writeMembers(e w) {
        w.writeStringArray("ColumnHeaders", columnHeaders);
        w.writeStringArray("ColumnTypes", columnTypes);
        w.writeArray("Selected", selected);

        w.writeList("Foregrounds", foregrounds);
        w.writeList("ToolTips", toolTips);
        w.writeList("FontStyles", fontStyles);

        // DefaultColumnWidths follows the lists only when the array has entries; it starts as a
        // zero-length array, so it is skipped unless a caller assigns widths.
        w.writeList("Statuses", statuses);


        // default column widths
        if (defaultColumnWidths.length > 0)
            w.writeArray("DefaultColumnWidths", defaultColumnWidths);
    }

}
