/*
 * Widget that shows a window-part editor as a preview. Its only attribute is an IsInteractive
 * flag, written just when true, and the wrapped NWindowPartEditor is nested as the Editor child.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NWindowPartEditorPreviewWidget extends NWidget {
    
    public NWindowPartEditor editor;
    public boolean isInteractive;

    /**
     * NWindowPartEditorPreviewWidget constructor.
     */
    public NWindowPartEditorPreviewWidget() {
        super();
    }

    /**
     * NWindowPartEditorPreviewWidget constructor.
     * @param tag the tag of the widget.
     */
    public NWindowPartEditorPreviewWidget(String tag) {
        super(tag);
    }

    /* (non-Javadoc)
     * @see com.zentaria.communication.ndata.NWidget#getXAMLAttributes()
     */
    @Override
    protected List<String> getXAMLAttributes() {
        // The list is built new without calling the superclass version, so IsInteractive is the
        // only attribute this method contributes.
        List<String> attrs = new ArrayList<String>();
        if (this.isInteractive) {
            d.a(attrs, "IsInteractive", this.isInteractive);
        }
        return attrs;
    }
    
    /* (non-Javadoc)
     * @see com.zentaria.communication.ndata.NWidget#writeMembers(com.zentaria.util.f.e)
     */
    @Override
    protected void writeMembers(e writer) {
        // The editor is handed to the writer as it is, with no null check.
        writer.a("Editor", this.editor);
    }    
}
