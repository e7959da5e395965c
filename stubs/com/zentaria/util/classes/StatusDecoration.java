// Stand-in for the outside utility library: the status decoration of a table cell or text field.
package com.zentaria.util.classes;

public enum StatusDecoration {
}
