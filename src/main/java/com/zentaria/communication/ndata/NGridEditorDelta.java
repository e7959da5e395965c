/*
 * Serialises a grid editor change set: it writes no attributes, optional selected rows and
 * columns, and the list of per-widget deltas.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public abstract class NGridEditorDelta extends NWidgetEditorDelta
{

	public int[] selectedRows;
	public int[] selectedCols;
	/**
	 * Starts as an empty list, so writeMembers can pass it on without a null check, and
	 * WidgetDeltas is written even when nothing changed.
	 */
	public List<NFormEditorWidgetDeltaArray> widgetDeltas = new ArrayList<NFormEditorWidgetDeltaArray>();


	@Override
	protected List<String> getXAMLAttributes()
	{
		return new ArrayList<String>();
	}


	@Override
	protected void writeMembers(e doc)
	{
		if (selectedRows != null) 
			doc.a("SelectedRows",selectedRows);

		if (selectedCols != null) 
			doc.a("SelectedCols",selectedCols);

		doc.a("WidgetDeltas", widgetDeltas);
	}
}
