/*
 * Holds ribbon content: a list of tab menus, an optional quick access toolbar, an optional
 * application menu and several display flags. Tabs are gathered through addRibbonTab.
 * forceNewRibbon sets its flag and creates an empty tab list, because toXAML writes nothing at all
 * while tabs is null.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

/**
 * Ribbon包含选项卡、快速访问工具栏和应用程序菜单
 */
public class NRibbon extends NData {
    public static final String NO_LAZY_LOAD_GROUP = "debug_contextual_group";
    public List<NMenu> tabs;
    public boolean showHelpButton, showStandardMenus, forceInvisibleTabs, partial;
    public boolean forceNewRibbon, forceRibbon;
    public NQat quickAccessToolbar;
    public NMenu applicationMenu;//应用程序菜单，只有一个menu而不是menu数组

    /**
     * An empty tab list counts the same as a null one here. A ribbon made by forceNewRibbon with
     * no tabs, toolbar or menu still reports empty, even though toXAML would write it.
     */
    public boolean isEmpty() {//判断是否存在能够在前端显示出来的元素
        return ((this.tabs == null) || (this.tabs.isEmpty())) && (this.quickAccessToolbar == null) && (this.applicationMenu == null);
    }

    public void addRibbonTab(NMenu menu) {
        if (this.tabs == null) {
            this.tabs = new ArrayList();
        }
        this.tabs.add(menu);
    }

    /**
     * 强制输出新的Ribbon，即使还没有选项卡
     */
    public void forceNewRibbon() {
        this.forceNewRibbon = true;
        if (this.tabs == null) {
            this.tabs = new ArrayList();
        }
    }

    @Override
    public void toXAML(e writer) {
        // A null tab list suppresses the whole ribbon, including any quick access toolbar and
        // application menu that are set.
        if (this.tabs != null) {
            writer.b("NRibbon", new String[]{"ShowHelpButton", d.a(this.showHelpButton), "ShowStandardMenus", d.a(this.showStandardMenus), "ForceNewRibbon", d.a(this.forceNewRibbon), "ForceRibbon", d.a(this.forceRibbon), "Partial", d.a(this.partial)});
            writer.a("Tabs", this.tabs);
            if (this.quickAccessToolbar != null) {
                writer.a("QuickAccessToolbar", this.quickAccessToolbar);
            }

            if (this.applicationMenu != null) {
                writer.a("ApplicationMenu", this.applicationMenu);
            }

            writer.b("NRibbon");
        }
    }
}
