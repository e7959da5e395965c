// Stand-in for the outside utility library: a file type of a file dialog (name, descriptions, extensions).
package com.zentaria.util.classes;

import com.zentaria.util.methods.FlLocale;

import java.util.List;
import java.util.function.BinaryOperator;
import java.util.stream.Collectors;

public class FileType {
    private final String name;
    private final String shortDescription;
    private final List<String> extensions;
    private final BinaryOperator<String> describe;

    private FileType(String name, String shortDescription, List<String> extensions,
            BinaryOperator<String> describe) {
        this.name = name;
        this.shortDescription = shortDescription;
        this.extensions = extensions;
        this.describe = describe;
    }

    /**
     * Extensions are given without a dot ("txt"). describe builds the description from the short
     * description and the extensions text.
     */
    public static FileType a(String name, String shortDescription, List<String> extensions,
            BinaryOperator<String> describe) {
        return new FileType(name, shortDescription, List.copyOf(extensions), describe);
    }

    public List<String> b() {
        return extensions;
    }

    /** The description, followed by " (extensions text)" when withExtensions. */
    public String c(boolean withExtensions) {
        String description = describe.apply(shortDescription, k());
        return withExtensions ? description + " (" + k() + ")" : description;
    }

    /**
     * The short description; when translated and it is a text key (FlLocale), that key's text.
     * It carries no extensions (k() and c(true) do), so NFileType can hand it back to a().
     */
    public String d(boolean translated) {
        return translated ? FlLocale.getString(shortDescription) : shortDescription;
    }

    public String e() {
        return name;
    }

    /** The extensions as patterns, for example "*.txt, *.csv". */
    public String k() {
        return extensions.stream().map(ext -> "*." + ext).collect(Collectors.joining(", "));
    }
}
