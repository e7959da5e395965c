// Stand-in for the outside utility library: a node of a parsed XML tree.
package com.zentaria.util.interfaces;

public interface XmlNode {
    /** The element name as written, prefix included, or "txtelement" for text. */
    String getType();

    /** The value of the named attribute, or null when the node has none of that name. */
    String get(String attr);

    /** The attribute values in document order; a text node holds its text. */
    String[] getValues();

    /** The child nodes in document order; empty when there are none. */
    XmlNode[] getAllChildren();
}
