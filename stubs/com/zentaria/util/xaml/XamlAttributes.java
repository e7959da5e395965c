// Stand-in for the outside utility library: another name for the attribute helper com.zentaria.util.f.d.
package com.zentaria.util.xaml;

import com.zentaria.util.f.d;

import java.util.List;

public class XamlAttributes {
    public static void addAttribute(List<String> attributes, String name, String value) {
        d.a(attributes, name, value);
    }

    public static void addAttribute(List<String> attributes, String name, boolean value) {
        d.a(attributes, name, value);
    }

    public static void addAttribute(List<String> attributes, String name, int value) {
        d.a(attributes, name, value);
    }

    public static void addAttribute(List<String> attributes, String name, double value) {
        d.a(attributes, name, value);
    }
}
