/*
 * Supplies the window editor content for NWidgetEditor's final toXAML. It adds no attributes of
 * its own, so only the base class's ViewContainer appears, and it nests the ribbon and window-part
 * editors as child elements when they are set.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NWindowEditor extends NWidgetEditor {

    public NEditorRibbonAndToolbar ribbon;
    public NWindowPartEditor windowParts;

    /* (non-Javadoc)
     * @see com.zentaria.communication.ndata.NWidgetEditor#writeMembers(com.zentaria.util.f.e)
     */
    @Override
    protected void writeMembers(e writer) {
        if (ribbon != null) {
            writer.a("Ribbon", ribbon);
        }
        
        if (windowParts != null) {
            writer.a("WindowParts", windowParts);
        }
    }

    /* (non-Javadoc)
     * @see com.zentaria.communication.ndata.NWidgetEditor#getXAMLAttributes()
     */
    @Override
    protected List<String> getXAMLAttributes() {
        // A new mutable list is needed because the base toXAML appends ViewContainer to it.
        return new ArrayList<String>();
    }
}
