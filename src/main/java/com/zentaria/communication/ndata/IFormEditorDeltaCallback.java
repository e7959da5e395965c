package com.zentaria.communication.ndata;

/**
 * A callback interface from within the form editor class.
 */
public interface IFormEditorDeltaCallback {
    /**
     * Whether the form is in sketch mode.
     */
    public boolean isSketchMode();
    
    /**
     * Get the delta objects from two sets of widgets.
     * @param deltas The delta array where the deltas will be added.
     * @param oldVersion The old (previous) widget.
     * @param newVersion The new (latest) widget.
     * @param path The current path in the widget tree.
     * @return True if the deltas for the widget were handled.
     */
    public boolean getWidgetDeltas(NFormEditorWidgetDeltaArray deltas, 
        NWidget oldVersion, NWidget newVersion, String[] path);
    
    /**
     * Output a text message for tracing the delta functionality.
     * @param message The message.
     */
    public void debugPrint(String message);
}
