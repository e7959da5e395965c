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
     * @param name The name of the item.
     * @param ntl The node label.
     * @param nicon The optional icon.
     * @param ntitt The tooltip representation.
     * @param ntif The foreground representation.
     * @param enabled Whether the item is enabled.
     * @param selectable Whether the item can be selected.
     * @param helpKey The help key for the item.
     * @param description The description of the item.
     * @param parent The parent node.
     * @param position The position in the tree.
     */
    public NAddedTreeItem(String pathTag, String name, NTreeLabel ntl, 
            NIcon nicon, NTreeItemToolTip ntitt, NTreeItemForeground ntif,
            boolean enabled, boolean selectable, String helpKey, String description, String parent,
            int position) {
        // All display data goes to NTreeItem, and only the placement is held here.
        super(pathTag, name, ntl, nicon, ntitt, ntif, enabled, selectable, helpKey, description);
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
