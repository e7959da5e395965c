package com.zentaria.communication;

import com.zentaria.communication.ndata.NWidgetBinaryData;

/**
 * Widget data callback handler.
 */
public interface WidgetDataListener {

    /**
     * Called whenever new data for the widget is needed.
     * 
     * @param existingData Previous data
     */
    public abstract void handleWidgetBinaryData(NWidgetBinaryData existingData);

    /**
     * The widget data id.
     */
    public abstract int getWidgetDataId();

}
