/*
 * Describes one tree node with its tags, label, icon, tooltip, foreground, expand and unloaded
 * flags, content type, classification and child nodes. toXAML writes the node and then its whole
 * subtree, recursively through the children list. Subclasses can add attributes through
 * addXMLAttributes, and the element name follows the runtime class.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NTreeItem extends NData
{
    public String tag;
    public String dataTag;
    public NTreeLabel label;
    public NIcon icon;
    public NTreeItemToolTip toolTip;
    public NTreeItemForeground foreground;
    public boolean expanded;
    public List<NTreeItem> children = new ArrayList<NTreeItem>();
    public boolean unloaded;
    public String contentType;
    public String classification;

    public NTreeItem() { }

    /**
     * Rejects an item that is both expanded and marked as having unloaded children. The
     * no-argument constructor and direct field writes skip this check.
     */
    public NTreeItem(
        String nodeTag,
        String nodeDataTag,
        NTreeLabel theLabel,
        NIcon nodeIcon,
        NTreeItemToolTip toolTipInfo,
        NTreeItemForeground treeItemForeground,
        boolean isNodeExpanded,
        boolean hasUnloadedChildren,
        String nodeContentType,
        String nodeClassification)
    {
        label = theLabel;
        tag = nodeTag;
        dataTag = nodeDataTag;
        icon = nodeIcon;
        toolTip = toolTipInfo;
        foreground = treeItemForeground;
        expanded = isNodeExpanded;
        unloaded = hasUnloadedChildren;
        if (expanded && unloaded)
        {
            throw new IllegalArgumentException("An expanded tree item can't have unloaded children.");
        }

        contentType = nodeContentType;
        classification = nodeClassification;
    }

    /**
     * Returns the live list, so changes the caller makes show up in this item.
     */
    public List<NTreeItem> getChildren()
    {
        return children;
    }

    public void addChild(NTreeItem child)
    {
        children.add(child);
    }

    /**
     * Tag, DataTag, Expanded and Unloaded are always passed, while ContentType and Classification
     * are passed only when non-null. Label and Children are always written, and icon, tooltip and
     * foreground are skipped when null.
     */
    public void toXAML(e xml)
    {
        List<String> atts = new ArrayList<String>();
        d.a(atts, "Tag", tag);
        d.a(atts, "DataTag", dataTag);
        d.a(atts, "Expanded", expanded);
        d.a(atts, "Unloaded", unloaded);
        if (null != contentType)
        {
            d.a(atts, "ContentType", contentType);
        }

        if (null != classification)
        {
            d.a(atts, "Classification", classification);
        }

        addXMLAttributes(atts);
        // Using the runtime simple name gives each subclass its own element name without
        // overriding this method.
        String className = getClass().getSimpleName();
        xml.b(className, atts.toArray(new String[atts.size()]));
        xml.a("Label", label);
        if (null != icon)
        {
            xml.a("Icon", icon);
        }

        if (null != toolTip)
        {
            xml.a("ToolTip", toolTip);
        }

        if (null != foreground)
        {
            xml.a("Foreground", foreground);
        }

        xml.a("Children", children);
        xml.b(className);
    }

    protected void addXMLAttributes(List<String> atts)
    {
    }
}
