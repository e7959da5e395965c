/*
 * Holds the tabs and optional application menu of an editor ribbon, along with a ForceRibbon flag
 * that is written as an attribute.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NEditorRibbon extends NData {
    public List<NEditorWidget> editorTabs = new ArrayList<>();
    public NEditorWidget editorAppMenu;
    public boolean forceRibbon;

    @Override
    public void toXAML(e builder) {
        builder.b("NEditorRibbon", "ForceRibbon", d.a(forceRibbon));
        // EditorTabs is written even when the list is empty, while the application menu below is
        // skipped when null.
        builder.a("EditorTabs", editorTabs);
        if (editorAppMenu != null) {
            builder.a("EditorAppMenu", editorAppMenu);
        }
        builder.b("NEditorRibbon");
    }
}
