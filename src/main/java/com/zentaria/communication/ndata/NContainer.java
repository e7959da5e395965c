package com.zentaria.communication.ndata;

import com.zentaria.util.classes.IntList;
import com.zentaria.util.f.e;

import java.util.ArrayList;

/**
 * Base class for container widgets.
 */
public class NContainer extends NAbstractContainer {

    /**
     *
     * The number of rows in this container
     */
    public int nRows=-1;

    /**
     * The number of columns in this container
     */
    public int nColumns = -1;

    /**
     * Columns that should grow when this container is resized.
     */
    public int[] growColumns;

    /**
     * Rows that should grow when this container is resized.
     */
    public int[] growRows;

    public NContainer() {
        super();
    }

    public NContainer(String tag) {
        super(tag);
    }

    /**
     * Collects the grow information from the children and stores it in the growColumns/Rows variables.
     */
    public void computeGrowth() {
        // Array sizes come from getNColumns and getNRows, which cache their result. With null
        // children both are 0, so the per-index checks never run.
        growColumns = new int[getNColumns()];
        for (int i=0; i<growColumns.length; i++)
            growColumns[i] = isGrowColumn(i);
        // same for growRows
        growRows = new int[getNRows()];
        for (int i=0; i<growRows.length; i++)
            growRows[i] = isGrowRow(i);
    }

    /**
     * Returns 1 if the specified column should grow (a child in this column with span 1 grows horizontally).
     * @param iCol The column index.
     * @return 1 if the column should grow, 0 otherwise.
     */
    protected int isGrowColumn(int iCol) {
        // Only span-1 children count, so a child spanning columns 1 and 2 makes neither of them
        // grow.
        for (NWidget child : children) {
            NLayoutInfo linfo = child.getLayoutInfo();
            if (linfo.column == iCol && linfo.columnSpan == 1 &&
                    (NLayoutInfo.SizePolicy.B.equals(linfo.grow) || NLayoutInfo.SizePolicy.H.equals(linfo.grow)))
                return 1;
        }
        return 0;
    }

    /**
     * Returns whether the specified row should grow; rows never grow here.
     * @param iRow The row index.
     * @return Always 0.
     */
    protected int isGrowRow(int iRow) {
        return 0;
    }

    /**
     * Get the number of rows.
     * @return The number of rows, or 0 if there are no children.
     */
    protected int getNRows() {
		// A negative nRows means not computed yet. Once computed, the value is cached, so children
		// added later do not change it.
		if (nRows<0 && children!=null) {
			for (NWidget child : children)
				nRows = Math.max(nRows, child.getLayoutInfo().row + child.getLayoutInfo().rowSpan -1);
			// The loop finds the last occupied row index, and adding one turns it into a count.
			// For example, row 2 with span 2 ends at 3, giving 4 rows. Non-null empty children
			// give 0.
			nRows ++;
		}
		return Math.max(nRows, 0);
    }

    /**
     * Get the number of columns.
     * @return The number of columns, or 0 if there are no children.
     */
    protected int getNColumns() {
		// Same rule as getNRows, applied to columns and column spans.
		if (nColumns<0 && children!=null) {
			for (NWidget child : children)
				nColumns = Math.max(nColumns, child.getLayoutInfo().column + child.getLayoutInfo().columnSpan -1);
			nColumns ++;
		}
		return Math.max(nColumns, 0);
    }

    @Override
    protected ArrayList<String> getXAMLAttributes() {
        ArrayList<String> atts = super.getXAMLAttributes();
        atts.add("NRows");
        atts.add(String.valueOf(getNRows()));
        atts.add("NColumns");
        atts.add(String.valueOf(getNColumns()));
        return atts;
    }

    @Override
    protected void writeMembers(e w) {
        super.writeMembers(w);
        // grow
		w.writeArray("GrowColumns", growColumns);
		w.writeArray("GrowRows", growRows);
    }



    /**
     * @return The indices of the grow columns.
     */
    public int[] getGrowColumnsInt() {
        IntList grow = new IntList();
        // Requires computeGrowth to have run. For example, {0, 1, 1} gives {1, 2}.
        for (int i=0; i<growColumns.length; i++)
            if (growColumns[i] != 0)
                grow.add(i);
        return grow.toArray();
    }

    /**
     * @return The indices of the grow rows.
     */
    public int[] getGrowRowsInt() {
        IntList grow = new IntList();
        for (int i=0; i<growRows.length; i++)
            if (growRows[i] != 0)
                grow.add(i);
        return grow.toArray();
    }


}
