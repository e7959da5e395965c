// Stand-in for the outside utility library: adds an attribute's name and value to a flat list of pairs
// that the writer turns into XML attributes (a pair with a null value is left out there).
package com.zentaria.util.f;

import com.zentaria.util.xml.XmlFormat;

import java.util.List;

public class d {
    public static void a(List<String> attributes, String name, String value) {
        attributes.add(name);
        attributes.add(value);
    }

    public static void a(List<String> attributes, String name, boolean value) {
        a(attributes, name, a(value));
    }

    public static void a(List<String> attributes, String name, Boolean value) {
        a(attributes, name, value == null ? null : a(value.booleanValue()));
    }

    public static void a(List<String> attributes, String name, int value) {
        a(attributes, name, String.valueOf(value));
    }

    public static void a(List<String> attributes, String name, long value) {
        a(attributes, name, String.valueOf(value));
    }

    public static void a(List<String> attributes, String name, double value) {
        a(attributes, name, String.valueOf(value));
    }

    public static String a(boolean value) {
        return XmlFormat.formatBoolean(value);
    }
}
