package com.zentaria.communication.ndata;

/**
 * Specify a dialog to be shown.
 */
public abstract class NDialog extends NData {

    /**
     * Returns the view tag of the dialog; by default the widget container.
     * @return The view tag.
     */
    public String getViewTag() {
		// Subclasses with a separate view tag override this, as NDialogView does.
		return getViewContainer();
	}
	
    /**
     * Returns the widget container to be used for the dialog.
     * @return The widget container.
     */
    public abstract String getViewContainer();
	
}
