// Stand-in for the outside utility library: how a widget or view blocks while the host handles it.
package com.zentaria.util.classes;

public enum WidgetBlockingMethod {
    a, c, DEFAULT_NON_BLOCKING
}
