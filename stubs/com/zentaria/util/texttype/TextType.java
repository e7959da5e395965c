// Stand-in for the outside utility library: the kind of text a styled text area shows.
package com.zentaria.util.texttype;

public enum TextType {
}
