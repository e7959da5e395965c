/*
 * Describes a file type for transfer: name, short and long description, extensions and a combined
 * extensions string. It is built from a FileType, and toFileType rebuilds one.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.classes.FileType;
import com.zentaria.util.f.e;

import java.util.Arrays;

public class NFileType extends NData {
    public String name;
    public String shortDescription;
    public String description;
    public String[] extensions;
    public String extensionsString;

    @Override
    public void toXAML(e w) {
        String[] params = new String[]{
                "Name", name,
                "Description", description,
                "ShortDescription", shortDescription,
                "ExtensionsString", extensionsString
        };
        w.b(getClass().getSimpleName(), params);
        // Extensions are written as a child list, not as an attribute.
        w.c("Extensions", extensions);
        w.b(getClass().getSimpleName());
    }

    public FileType toFileType() {
        // Only name, shortDescription and extensions go back into the FileType; description and
        // extensionsString are dropped. Arrays.asList gives a fixed-size view backed by the
        // extensions array, not a copy.
        return FileType.a(name, shortDescription, Arrays.asList(extensions), (a, b) -> a);
    }

    public static NFileType fromFileType(FileType fileType) {
        NFileType res = new NFileType();
        res.name = fileType.e();
        res.description = fileType.c(true);
        res.shortDescription = fileType.d(true);
        res.extensions = fileType.b().toArray(new String[0]);
        res.extensionsString = fileType.k();
        return res;
    }
}
