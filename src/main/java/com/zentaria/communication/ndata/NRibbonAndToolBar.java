/*
 * A widget that wraps one NRibbon. It adds the selected tab and the main menu feature to the
 * attributes from getCommonXAMLAttributes, and writes the ribbon as its only member.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;
import com.zentaria.util.methods.FlStringUtil;

import java.util.ArrayList;

public class NRibbonAndToolBar extends NWidget {
    public NRibbon ribbon;
    public String selectedTab;
    public String mainMenuFeature;

    public NRibbonAndToolBar() {
    }

    public NRibbonAndToolBar(String tag) {
        super(tag);
    }

    @Override
    protected ArrayList<String> getXAMLAttributes() {
        ArrayList attributes = this.getCommonXAMLAttributes();
        d.a(attributes, "SelectedTab", this.selectedTab);
        // SelectedTab is always passed, even when null, whereas MainMenuFeature is skipped when
        // null or empty.
        if (!FlStringUtil.isNullOrEmpty(this.mainMenuFeature)) {
            d.a(attributes, "MainMenuFeature", this.mainMenuFeature);
        }

        return attributes;
    }

    @Override
    protected void writeMembers(e writer) {
        writer.a("Ribbon", this.ribbon);
    }
}
