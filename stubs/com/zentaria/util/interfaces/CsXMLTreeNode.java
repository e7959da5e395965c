// Stand-in for the outside utility library: a tree node filled by the XML parser.
package com.zentaria.util.interfaces;

import java.util.ArrayList;
import java.util.List;

public class CsXMLTreeNode implements XMLNode {
    private final String type;
    private final List<String> tags = new ArrayList<>();
    private final List<String> values = new ArrayList<>();
    private final List<CsXMLTreeNode> children = new ArrayList<>();

    /** Creates a node and appends it to the parent's children when the parent is not null. */
    public CsXMLTreeNode(String type, CsXMLTreeNode parent) {
        this.type = type;
        if (parent != null) {
            parent.children.add(this);
        }
    }

    /** Appends a name/value pair (an attribute, or the text of a text node). */
    public void addParameter(String name, String value) {
        tags.add(name);
        values.add(value);
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String get(String attr) {
        int i = tags.indexOf(attr);
        return i < 0 ? null : values.get(i);
    }

    @Override
    public String[] getValues() {
        return values.toArray(new String[0]);
    }

    @Override
    public String[] getTags() {
        return tags.toArray(new String[0]);
    }

    @Override
    public String[] getParameters() {
        return getTags();
    }

    @Override
    public CsXMLTreeNode[] getAllChildren() {
        return children.toArray(new CsXMLTreeNode[0]);
    }
}
