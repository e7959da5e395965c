/*
 * Widget that carries an NEditorRibbon together with a selected tab name and a main menu feature.
 * Its attribute list starts from the common widget attributes, and its only member is the ribbon.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;
import com.zentaria.util.methods.FlStringUtil;

import java.util.ArrayList;
import java.util.List;

public class NEditorRibbonAndToolbar extends NWidget {
    public NEditorRibbon ribbon;
    public String selectedTab;
    public String mainMenuFeature;

    public NEditorRibbonAndToolbar() {
    }

    public NEditorRibbonAndToolbar(final String name, final NEditorRibbon ribbon) {
        super(name);
        this.ribbon = ribbon;
    }

    @Override
    protected List<String> getXAMLAttributes() {
        List<String> attrs = getCommonXAMLAttributes();
        d.a(attrs, "SelectedTab", selectedTab);
        // MainMenuFeature is left out when null or empty, whereas SelectedTab above is passed on
        // even when null.
        if (!FlStringUtil.isNullOrEmpty(mainMenuFeature)) {
            d.a(attrs, "MainMenuFeature", mainMenuFeature);
        }
        return attrs;
    }

    @Override
    protected void writeMembers(e builder) {
        // Ribbon is passed to the builder even when null, as it is after the no-argument
        // constructor.
        builder.a("Ribbon", ribbon);
    }
}
