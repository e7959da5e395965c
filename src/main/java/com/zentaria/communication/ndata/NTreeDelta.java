/*
 * Collects one batch of tree changes: a replacement tree, a clear flag, added, removed and moved
 * items, visual and data-tag updates, expand and collapse state, unloaded-children markers and an
 * item to bring into view. Callers fill it through the add methods, and each of those creates its
 * list on first use, so any list left untouched stays null. isEmpty tells a caller whether
 * anything was recorded. toXAML writes either the whole tree or the separate lists, never both.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NTreeDelta extends NData
{
    /**
     * When non-null, this replaces every list below in toXAML, which then writes only the tree.
     */
    public NTree tree;
    /**
     * Written as the ClearTree attribute only when true, and setting it alone makes isEmpty return
     * false.
     */
    public boolean clearTree;
    public List<NAddedTreeItem> added;
    public List<NRemovedTreeItem> removed;
    public List<NMovedTreeItem> moved;
    public List<NTreeIconLabelUpdate> iconLabel;
    public List<NTreeItemDataUpdate> data;
    /**
     * The string lists from here down hold item tags and are passed on as string arrays rather
     * than as nested objects.
     */
    public List<String> expanded;
    public List<String> collapsed;
    public List<String> unloaded;
    public List<String> noUnloaded;
    public String bringIntoView;

    /**
     * Every add method follows this pattern: the list is created on the first call, so a list
     * stays null until something is added, and null entries are stored as they are.
     */
    public void addNewItem(NAddedTreeItem newItem)
    {
        if (null == added)
        {
            added = new ArrayList<>();
        }

        added.add(newItem);
    }

    public void addRemoveItem(NRemovedTreeItem removeItem)
    {
        if (null == removed)
        {
            removed = new ArrayList<>();
        }

        removed.add(removeItem);
    }

    public void addMoveItem(NMovedTreeItem move)
    {
        if (null == moved)
        {
            moved = new ArrayList<>();
        }

        moved.add(move);
    }

    public void addIconLabelToolTipUpdate(NTreeIconLabelUpdate item)
    {
        if (null == iconLabel)
        {
            iconLabel = new ArrayList<>();
        }

        iconLabel.add(item);
    }

    public void addDataUpdate(NTreeItemDataUpdate update)
    {
        if (null == data)
        {
            data = new ArrayList<>();
        }

        data.add(update);
    }

    public void addExpanded(String tag)
    {
        if (null == expanded)
        {
            expanded = new ArrayList<>();
        }

        expanded.add(tag);
    }

    public void addCollapsed(String tag)
    {
        if (null == collapsed)
        {
            collapsed = new ArrayList<>();
        }

        collapsed.add(tag);
    }

    public void addUnloadedChildren(String tag)
    {
        if (null == unloaded)
        {
            unloaded = new ArrayList<>();
        }

        unloaded.add(tag);
    }

    public void addNoLongerUnloadedChildren(String tag)
    {
        if (null == noUnloaded)
        {
            noUnloaded = new ArrayList<>();
        }

        noUnloaded.add(tag);
    }

    /**
     * Returns false as soon as clearTree is set, tree is non-null or any list holds at least one
     * entry, and a list that exists but is empty counts as empty. bringIntoView is not checked, so
     * a delta with only that value set reports true.
     */
    public boolean isEmpty()
    {
        if (clearTree)
        {
            return false;
        }

        if (null != tree)
        {
            return false;
        }

        if (null != added && 0 < added.size())
        {
            return false;
        }

        if (null != removed && 0 < removed.size())
        {
            return false;
        }

        if (null != moved && 0 < moved.size())
        {
            return false;
        }

        if (null != iconLabel && 0 < iconLabel.size())
        {
            return false;
        }

        if (null != data && 0 < data.size())
        {
            return false;
        }

        if (null != expanded && 0 < expanded.size())
        {
            return false;
        }

        if (null != collapsed && 0 < collapsed.size())
        {
            return false;
        }

        if (null != unloaded && 0 < unloaded.size())
        {
            return false;
        }

        if (null != noUnloaded && 0 < noUnloaded.size())
        {
            return false;
        }

        return true;
    }

    /**
     * Example: with clearTree true and one added item, the attributes are ClearTree and
     * BringIntoView, followed by a single Added entry.
     */
    public void toXAML(e xml)
    {
        List<String> atts = new ArrayList<>();
        if (clearTree)
        {
            d.a(atts, "ClearTree", clearTree);
        }
        // BringIntoView is passed even when null, unlike ClearTree, which is skipped when false.
        d.a(atts, "BringIntoView", bringIntoView);
        xml.b("NTreeDelta", atts.toArray(new String[atts.size()]));
        // A full tree takes precedence: when tree is set, the incremental lists are skipped even
        // if they hold entries.
        if (null != tree)
        {
            xml.a("Tree", tree);
        }
        else
        {
            if (null != added)
            {
                xml.a("Added", added);
            }

            if (null != removed)
            {
                xml.a("Removed", removed);
            }

            if (null != moved)
            {
                xml.a("Moved", moved);
            }

            if (null != iconLabel)
            {
                xml.a("IconLabel", iconLabel);
            }

            if (null != data)
            {
                xml.a("Data", data);
            }

            // A list that was created but is still empty is passed here too, since only null is
            // checked.
            if (null != expanded)
            {
                xml.c("Expanded", expanded.toArray(new String[expanded.size()]));
            }

            if (null != collapsed)
            {
                xml.c("Collapsed", collapsed.toArray(new String[collapsed.size()]));
            }

            if (null != unloaded)
            {
                xml.c("Unloaded", unloaded.toArray(new String[unloaded.size()]));
            }

            if (null != noUnloaded)
            {
                xml.c("NoUnloaded", noUnloaded.toArray(new String[noUnloaded.size()]));
            }
        }

        // This call, with only the element name, pairs with the one made before the members.
        xml.b("NTreeDelta");
    }
}
