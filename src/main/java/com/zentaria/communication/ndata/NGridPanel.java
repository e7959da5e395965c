/*
 * Grid container data that adds grow weights, explicit sizing, scrolling, margin and spacing
 * switches, and fixed rows and columns to its base container. The grow and count methods adjust
 * the base class's layout answers. getXAMLAttributes and writeMembers add this panel's settings to
 * what the base writes. The last two methods compare wrapper panels so that changes to grow
 * columns and rows can be sent as a delta.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;
import com.zentaria.util.methods.w;

import java.util.ArrayList;
import java.util.Arrays;

public class NGridPanel extends NContainer
{

	public String title;
	public String layoutGroup = null;
	public boolean layoutUsingMinimumWidths = false;
	/**
	 * A weight is read from panelGrowColumnsWeight at the index w.f returns for this array, so
	 * keep both arrays the same length, entry for entry; the same holds for the row pair.
	 */
	public int[] panelGrowColumns = new int[0];
	public int[] panelGrowColumnsWeight = new int[0];
	public int[] panelGrowRows = new int[0];
	public int[] panelGrowRowsWeight = new int[0];
	public boolean explicitGridSizing = false;
	/**
	 * -1 means unset; getXAMLAttributes writes Height and Width only for other values.
	 */
	public int height = -1;
	public int width = -1;
	public boolean horizontallyScrollable = false;
	public boolean verticallyScrollable = false;
	public boolean shrinkBeforeShowingScrollbars = false;
	public boolean defaultMargins = true;
	public boolean horizontalMargin = true;
	public boolean verticalMargin = true;
	public boolean horizontalSpacing = true;
	public boolean verticalSpacing = true;
	public boolean bigHorizontalSpacing = false;
	public boolean bigVerticalSpacing = false;
	/**
	 * getNRows and getNColumns read each inner array's first element as an index, so inner arrays
	 * must not be empty while explicitGridSizing is on.
	 */
	public int[][] fixedColumns;
	public int[][] fixedRows;
	public boolean border;

	public NGridPanel()
	{
	}

	public NGridPanel(String p_Name)
	{
		super(p_Name);
	}

	/**
	 * Returns the panel's weight for this column if the panel grows in it,
	 * otherwise the result of the base class.
	 */
	protected int  isGrowColumn(int col)
	{
		int idx = w.f(this.panelGrowColumns, col);

		if (idx != -1)
			return panelGrowColumnsWeight[idx];
		else
			return super.isGrowColumn(col);
	}

	/**
	 * Returns the panel's weight for this row if the panel grows in it,
	 * otherwise the result of the base class.
	 */
	protected int isGrowRow(int row)
	{
		int idx = w.f(this.panelGrowRows, row);

		if (idx != -1)
			return panelGrowRowsWeight[idx];
		else
			return super.isGrowRow(row);		
	}

	protected int getNRows()
	{
		int nRows = super.getNRows();

		// Explicitly sized, calculate max row
		if (this.explicitGridSizing)
		{

			// Example: a base count of 2 and fixedRows {{4, 1}} give max(2, 4 + 1) = 5, before the
			// grow rows are considered.
			if (this.fixedRows!=null)
				for (int[] rows : this.fixedRows)
					nRows = Math.max(nRows, rows[0] + 1);

			nRows = Math.max(nRows,w.c(this.panelGrowRows)+1);
		}

		return nRows;
	}

	protected int getNColumns()
	{
		int nColumns = super.getNColumns();
		
		// Explicitly sized, calculate max column
		if (this.explicitGridSizing) {


			if (this.fixedColumns!=null)
				for (int[] cols : this.fixedColumns)
					nColumns = Math.max(nColumns, cols[0]+1);

			nColumns = Math.max(nColumns, w.c(this.panelGrowColumns)+1);
		}

		return nColumns;
	}

	@Override
	protected ArrayList<String> getXAMLAttributes()
	{
		// Starts from the base class's list, which holds alternating names and values, as the
		// direct adds for LayoutGroup show.
		ArrayList<String> att = super.getXAMLAttributes();

		if (this.title != null)
			d.a(att, "Title", this.title);

		if (this.layoutGroup!=null)
		{
			att.add("LayoutGroup");
			att.add(this.layoutGroup);
		}
		if (this.height!=-1)
			d.a(att, "Height", this.height);

		if (this.width!=-1)
			d.a(att, "Width", this.width);
	
		// From here on each setting is written only when it differs from its field default:
		// true-by-default switches only when false, false-by-default ones only when true.
		if (this.horizontallyScrollable)
			d.a(att,"HorizontallyScrollable",this.horizontallyScrollable);

		if (this.verticallyScrollable)
			d.a(att,"VerticallyScrollable",this.verticallyScrollable);

		if (this.shrinkBeforeShowingScrollbars)
			d.a(att,"ShrinkBeforeShowingScrollbars",this.shrinkBeforeShowingScrollbars);

		if (this.layoutUsingMinimumWidths)
			d.a(att,"LayoutUsingMinimumWidths",this.layoutUsingMinimumWidths);
	
		if (!this.defaultMargins)
			d.a(att,"DefaultMargins",false);
		
		if (!this.horizontalMargin)
			d.a(att,"HorizontalMargin",this.horizontalMargin);
		
		if (!this.verticalMargin)
			d.a(att,"VerticalMargin",this.verticalMargin);
		
		if (!this.horizontalSpacing)
			d.a(att,"HorizontalSpacing",this.horizontalSpacing);
		
		if (!this.verticalSpacing)
			d.a(att,"VerticalSpacing",this.verticalSpacing);
		
		if (this.bigHorizontalSpacing)
			d.a(att,"BigHorizontalSpacing",this.bigHorizontalSpacing);

		if (this.bigVerticalSpacing)
			d.a(att,"BigVerticalSpacing",this.bigVerticalSpacing);
	
		if (this.explicitGridSizing)
			d.a(att, "ExplicitGridSizing", this.explicitGridSizing);
	
		if (this.border)
			d.a(att, "Border", this.border);
	
		return att;
	}

	@Override
	protected void writeMembers(e doc)
	{
		// Base members are written first, then FixedColumns and FixedRows, each only when it is
		// non-empty.
		super.writeMembers(doc);
	
		if (this.fixedColumns != null && this.fixedColumns.length>0)
			doc.a("FixedColumns", this.fixedColumns);

		if (this.fixedRows!= null && this.fixedRows.length>0)
			doc.a("FixedRows", this.fixedRows);
	
	}
	
	/**
	 * Determines if the wrapper panel can be delta updated, i.e. it equals the
	 * other panel apart from children and grow columns/rows.
	 */
	
	public boolean canWrapperPanelBeDeltaUpdated(NGridPanel other) {
	    // growColumns and growRows are excluded so their changes do not block a delta update,
	    // because collectWrapperPanelDeltas reports them separately.
	    return NData.isNDataEqual(this, other, "children","growColumns","growRows");
	}
	
	/**
	 * Collect changes of grow columns and rows in the wrapper panel compared to the given panel.
	 */
	public void collectWrapperPanelDeltas(IFormEditorDeltaCallback cb,NFormEditorWidgetDeltaArray deltas,NGridPanel p, String[] path) {
	    // The delta takes p's arrays, so p is the new state and this is the old one; Arrays.equals
	    // counts two nulls as equal. Example: this {1} and p {1, 2} set wrapperGrowColumns to {1,
	    // 2} and add the delta, and when neither array differs nothing is added.
	    NFormEditorWidgetDelta delta=new NFormEditorWidgetDelta();
	    delta.path=path;
	    boolean hasChanges=false;
	    if (!Arrays.equals(this.growColumns,p.growColumns)) {
    	    delta.wrapperGrowColumns=p.growColumns;
    	    hasChanges=true;
    	    // The message names the last path element, or nothing for an empty path, so path
    	    // itself must not be null.
    	    cb.debugPrint("Columns of wrapper have changed in "+(path.length>0 ? path[path.length-1] : ""));
	    }
	    if (!Arrays.equals(this.growRows,p.growRows)) {
    	    delta.wrapperGrowRows=p.growRows;
    	    hasChanges=true;
    	    cb.debugPrint("Rows of wrapper have changed in "+(path.length>0 ? path[path.length-1] : ""));
	    }
	    if (hasChanges) {
	        deltas.deltas.add(delta);
	    }
	}
}
