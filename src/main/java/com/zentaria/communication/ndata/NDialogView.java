/*
 * Wraps an NView so it opens as a dialog, writes the view as a nested View member and takes both
 * its container and its tag from that view.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

/**
 * Open NView as dialog window.
 */
public class NDialogView extends NDialog {

    public NView view;

    public NDialogView() {
    }

    public NDialogView(NView view) {
        this.view = view;
    }

    @Override
    public void toXAML(e w) {
        w.startElement(this.getClass().getSimpleName(), new String[0]);
        w.writeObject("View", view);
        w.endElement(this.getClass().getSimpleName());
    }

    @Override
    public String getViewContainer() {
        // Both overrides dereference view, so it must be set before either one is called.
        return view.getViewContainer();
    }

    @Override
    public String getViewTag() {
        return view.viewTag;
    }
}
