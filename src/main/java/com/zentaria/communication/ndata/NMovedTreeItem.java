package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

/**
 * Object for sending events from UI change for tree widgets where items can be
 * sorted. Each node is identified by its parent tag and current position for
 * the item, while the new position indicates where the item was set.
 * 
 */
public class NMovedTreeItem extends NData
{

    /**
     * Together with oldPosition, this identifies the moved item. newPosition is where it was
     * placed.
     */
    public String parent;

    public int    oldPosition;

    public int    newPosition;

    public NMovedTreeItem()
    {
    }

    public NMovedTreeItem(String parent, int oldPosition, int newPosition)
    {
        this.parent = parent;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }

    /**
     * Attributes only, with no child content. Both positions are passed even when they are 0.
     */
    @Override
    public void toXAML(e out)
    {
        List<String> attributes = new ArrayList<String>();
        d.a(attributes, "Parent", parent);
        d.a(attributes, "OldPosition", oldPosition);
        d.a(attributes, "NewPosition", newPosition);

    	out.a("NMovedTreeItem", attributes.toArray(new String[attributes
                .size()]));
    }
}
