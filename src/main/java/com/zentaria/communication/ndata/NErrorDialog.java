/*
 * Dialog that shows one NException as its Exception member and names "error_dialog" as its view
 * container.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

public class NErrorDialog extends NDialog {
    public NException exception;

    public NErrorDialog() {
    }

    public NErrorDialog(NException exception) {
        this.exception = exception;
    }

    @Override
    public void toXAML(e builder) {
        // The runtime class name is used, so a subclass is written under its own name.
        builder.b(getClass().getSimpleName(), new String[0]);
        builder.a("Exception", exception);
        builder.b(getClass().getSimpleName());
    }

    @Override
    public String getViewContainer() {
        return "error_dialog";
    }
}
