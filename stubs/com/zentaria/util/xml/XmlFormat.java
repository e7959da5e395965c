// Stand-in for the outside utility library: formats values the way XAML writes them.
package com.zentaria.util.xml;

public class XmlFormat {
    public static String formatBoolean(boolean value) {
        return value ? "True" : "False";
    }
}
