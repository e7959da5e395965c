/*
 * Dialog for choosing a directory, with the title, description and start location written as
 * attributes of one element named after the runtime class.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

/**
 * Specify a dialog to be used for choosing directories.
 */
public class NDirectoryDialog extends NDialog {

    public String title;
    public String description;
    public String startLocation;


    public NDirectoryDialog(String title, String description, String startLocation) {
        this.title = title;
        this.description = description;
        this.startLocation = startLocation;
    }

    public NDirectoryDialog() {
    }

    @Override
    public void toXAML(e w) {
        w.writeElement(this.getClass().getSimpleName(), new String[]{
            "Title", title,
            "Description", description,
            "StartLocation", startLocation
        });
    }

    @Override
    public String getViewContainer() {
        // Every instance reports the fixed container directory_dialog, which the inherited
        // getViewTag also returns as the view tag.
        return "directory_dialog";
    }

}
