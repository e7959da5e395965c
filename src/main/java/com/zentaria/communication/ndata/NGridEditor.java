/*
 * Grid editor data: Width and Height go out as attributes, while writeMembers writes the
 * selections, fixed rows and columns, span matrices, scroll targets and container as nested
 * members.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public abstract class NGridEditor extends NWidgetEditor
{

	public int       width;
	public int       height;
	public int[]   fixedColumns;
	public int[]   fixedRows;
	public int[][]  selectedCells;
	public int[]   selectedRows;
	public int[]   selectedColumns;
	public int[][] rowSpanMatrix;
	public int[][] columnSpanMatrix;
	public String[] scrollToWidgets;
	public NFormEditorWidget container;


	@Override
	protected List<String> getXAMLAttributes()
	{
		List<String> att = new ArrayList<String>();
		d.a(att, "Width", this.width);
		d.a(att, "Height", this.height);
		return att;
	}

	/**
	 * selectedRows and selectedColumns must be non-null here because their length is read without
	 * a check, and an empty array skips them. fixedColumns, fixedRows and selectedCells are passed
	 * on every call, while the span matrices, scroll targets and container are skipped when null.
	 */
	@Override
	protected void writeMembers(e doc)
	{
		// SelectedRows, SelectedColumns
		// Only write the SelectedRows and SelectedColumns parameters if
		// they are not empty.
		if (selectedRows.length>0) doc.a("SelectedRows",selectedRows);
		if (selectedColumns.length>0) doc.a("SelectedColumns",selectedColumns);
	
		// FixedColumns, FixedRows
		doc.a("FixedColumns", fixedColumns);
		doc.a("FixedRows", fixedRows);

		// SelectedCells, ColumnSpanMatrix, RowSpanMatrix
		doc.a("SelectedCells", selectedCells);
		if (rowSpanMatrix!=null) 
			doc.a("RowSpanMatrix", rowSpanMatrix);
		if (columnSpanMatrix!=null) 
			doc.a("ColumnSpanMatrix", columnSpanMatrix);

		// ScrollToWidgets
		if (this.scrollToWidgets!=null) 
			doc.c("ScrollToWidgets", this.scrollToWidgets);

		if (container!=null) 
			doc.a("Container", this.container);
	}
}
