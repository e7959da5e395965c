package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;

import java.util.List;

/**
 * A new tree item that is part of a tree item addition operation.
 */
public class NAddedTreeItem extends NTreeItem {
    /**
     * Where the new item goes in the tree; the display fields live in NTreeItem.
     */
    public String parent;
    public int position;
    
    public NAddedTreeItem() {
        
    }
    
    /**
     * Create an added tree item.
     * @param pathTag The path tag of the item.
     * @param dataTag The data tag of the item.
     * @param label The node label.
     * @param icon The optional icon.
     * @param toolTip The tooltip representation.
     * @param foreground The foreground representation.
     * @param expanded Whether the item is expanded.
     * @param unloadedChildren Whether the item has children that are not loaded yet.
     * @param contentType The content type of the item.
     * @param classification The classification of the item.
     * @param parent The parent node.
     * @param position The position in the tree.
     */
    public NAddedTreeItem(String pathTag, String dataTag, NTreeLabel label, 
            NIcon icon, NTreeItemToolTip toolTip, NTreeItemForeground foreground,
            boolean expanded, boolean unloadedChildren, String contentType, String classification, String parent,
            int position) {
        // All display data goes to NTreeItem, and only the placement is held here.
        super(pathTag, dataTag, label, icon, toolTip, foreground, expanded, unloadedChildren, contentType, classification);
        this.parent = parent;
        this.position = position;
    }
    
    /**
     * Parent and Position are always passed, even a null parent, and this override passes nothing
     * else.
     */
    @Override
    protected void addXMLAttributes(List<String> props) {
        d.a(props, "Parent", parent);
        d.a(props, "Position", position);
    }
}
