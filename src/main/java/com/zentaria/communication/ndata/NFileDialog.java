/*
 * Describes a file dialog: title, start location, operation, a start filter index and a list of
 * file-type filters. toXAML writes one element with the scalar values as attributes, then a
 * Filters child built from the NFileType list, then the closing tag.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.classes.FileType;
import com.zentaria.util.f.e;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class NFileDialog extends NDialog {
    public String title;
    public String startLocation;
    public String operation;
    public List<NFileType> filters;
    public int filterIndex;

    public NFileDialog() {
    }

    public NFileDialog(String title, String startLocation, String operation, FileType[] types, int filterIndex) {
        this.title = title;
        this.startLocation = startLocation;
        this.operation = operation;
        this.filterIndex = filterIndex;
        // Each FileType is turned into an NFileType, so types must be non-null. The list keeps the
        // order of the array, which filterIndex refers to.
        filters = Arrays.stream(types)
                .map(NFileType::fromFileType)
                .collect(Collectors.toList());
    }

    @Override
    public void toXAML(e w) {
        // A null startLocation is sent as an empty string; title and operation go out as they are.
        String[] parms = new String[]{
                "Title", title,
                "Operation", operation,
                "StartLocation", startLocation == null ? "" : startLocation,
                "FilterIndex", String.valueOf(filterIndex)
        };
        w.b(getClass().getSimpleName(), parms);
        w.a("Filters", filters);
        w.b(getClass().getSimpleName());
    }

    @Override
    public String getViewContainer() {
        return "file_dialog";
    }
}
