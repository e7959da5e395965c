// Stand-in for the outside utility library: which GUI a widget or menu item is meant for.
package com.zentaria.util.classes;

public enum TargetGuiType {
    ALL, GUI;

    /** Whether a target named so includes the GUI: true for "ALL" and "GUI", false otherwise. */
    public static boolean a(String name) {
        return ALL.name().equals(name) || GUI.name().equals(name);
    }
}
