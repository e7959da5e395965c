/*
 * Describes a change to the window editor and is serialized through NWidgetEditorDelta's toXAML.
 * It adds optional ExpandItem, CloseMenu and RibbonSelected attributes and a nested window-part
 * delta. Each attribute is emitted only when it carries something, so the element stays small when
 * nothing of that kind changed.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;
import com.zentaria.util.methods.FlStringUtil;

import java.util.ArrayList;
import java.util.List;

public class NWindowEditorDelta extends NWidgetEditorDelta {

    public String expandItem;
    public String closeMenu;
    public boolean ribbonSelected;

    public NWindowPartEditorDelta windowParts;

    /**
     * @see com.zentaria.communication.ndata.NWidgetEditorDelta#getXAMLAttributes()
     */
    @Override
    protected List<String> getXAMLAttributes() {
        List<String> attrs = new ArrayList<String>();

        if (!FlStringUtil.isNullOrEmpty(this.expandItem)) {
            d.a(attrs, "ExpandItem", this.expandItem);
        }

        if (!FlStringUtil.isNullOrEmpty(this.closeMenu)) {
            d.a(attrs, "CloseMenu", this.closeMenu);
        }

        // A false flag is left out rather than written, so false and unset give the same output.
        if (this.ribbonSelected) {
            d.a(attrs, "RibbonSelected", this.ribbonSelected);
        }

        return attrs;
    }

    /**
     * @see com.zentaria.communication.ndata.NWidgetEditorDelta#writeMembers(com.zentaria.util.f.e)
     */
    @Override
    protected void writeMembers(e writer) {
        // This runs only from toXAML, which NWidgetEditorDelta skips when a whole editor is
        // set.
        if (this.windowParts != null) {
            writer.a("WindowParts", this.windowParts);
        }
    }
}
