/*
 * Writes an array of preference strings and a marker-file flag as children of one element with no
 * attributes.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

public class NSavePreferences extends NData {
    public String[] prefs;
    public boolean writeMarkerFile;

    public NSavePreferences() {
    }

    public NSavePreferences(String[] prefs, boolean writeMarkerFile) {
        this.prefs = prefs;
        this.writeMarkerFile = writeMarkerFile;
    }

    @Override
    public void toXAML(e writer) {
        writer.b("NSavePreferences", new String[0]);
        // prefs is handed to the writer without a null check, unlike the path arrays in
        // NSaveFiles.
        writer.c("Prefs", this.prefs);
        writer.b("WriteMarkerFile", this.writeMarkerFile);
        writer.b("NSavePreferences");
    }
}
