/*
 * Describes one item of the window editor as an NEditorWidget. The item's index and four flags
 * marking it as menubar, main toolbar, ribbon tab or file menu become attributes, and the menu
 * item itself is nested as a child element.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

/**
 * Editor widget for an item of the window editor.
 */
public class NWindowEditorWidget extends NEditorWidget {

    public int index = -1;
    public boolean isMenubar;
    public boolean isMainToolbar;
    public boolean isRibbonTab;
    public boolean isFileMenu;
    public NMenuItem item;

    @Override
    protected List<String> getXAMLAttributes() {
        List<String> attrs = new ArrayList<String>();
        // Index is written on every call, so an index that was never set appears as -1.
        d.a(attrs, "Index", this.index);

        if (this.isMenubar) {
            d.a(attrs, "IsMenubar", this.isMenubar);
        }

        if (this.isMainToolbar) {
            d.a(attrs, "IsMainToolbar", this.isMainToolbar);
        }

        if (this.isRibbonTab) {
            d.a(attrs, "IsRibbonTab", this.isRibbonTab);
        }

        if (this.isFileMenu) {
            d.a(attrs, "IsFileMenu", this.isFileMenu);
        }

        return attrs;
    }

    @Override
    protected void writeMembers(e writer) {
        if (this.item != null) {
            writer.a("Item", this.item);
        }
    }
}
