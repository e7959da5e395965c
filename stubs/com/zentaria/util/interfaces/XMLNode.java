// Stand-in for the outside utility library: a parsed XML node with its attribute names.
package com.zentaria.util.interfaces;

public interface XMLNode extends XmlNode {
    /** The attribute names in document order, matching getValues() by index. */
    String[] getTags();

    /** Same names as getTags(). */
    String[] getParameters();

    @Override
    XMLNode[] getAllChildren();
}
