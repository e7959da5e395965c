/*
 * Holds one tab: a tag, a title, a style tag, sizing and scrolling flags, a content widget, an
 * index and an optional appearance. toXAML passes most values as attributes, then the content,
 * then the appearance when it is set.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

/**
 * 存储单个tab选项卡
 */
public class NTab extends NData {
    public String tag;
    public String title;
    public String styleTag;
    public boolean sharedHorizontalGroupSize;//同组内选项卡水平方向是否同大小
    public boolean sharedVerticalGroupSize;//同组内选项卡竖直方向是否同大小
    public boolean scrollHorizontally;//水平滚动
    public boolean scrollVertically;//竖直滚动
    public NWidget content;
    public int index;//当前tab在所有tab中的编号
    public boolean visible;
    public NAppearance appearance;//tab的外观

    /**
     * Both constructors default scrolling and visibility to true but leave index at 0. The index
     * is therefore written unless a caller sets it to -1.
     */
    public NTab() {
        this.scrollHorizontally = true;
        this.scrollVertically = true;
        this.visible = true;
    }

    public NTab(String tag) {
        this.scrollHorizontally = true;
        this.scrollVertically = true;
        this.visible = true;
        this.tag = tag;
    }

    @Override
    public void toXAML(e writer) {
        List<String> attributes = new ArrayList<>();
        d.a(attributes, "Tag", this.tag);
        d.a(attributes, "Title", this.title);
        d.a(attributes, "SharedHorizontalGroupSize", this.sharedHorizontalGroupSize);
        d.a(attributes, "SharedVerticalGroupSize", this.sharedVerticalGroupSize);
        d.a(attributes, "ScrollHorizontally", this.scrollHorizontally);
        d.a(attributes, "ScrollVertically", this.scrollVertically);
        // -1 is the only index left out. For example, the default value 0 is written as Index 0.
        if (this.index != -1) {
            d.a(attributes, "Index", this.index);
        }

        // Visible is passed only as false, so its absence means the tab is visible.
        if (!this.visible) {
            d.a(attributes, "Visible", false);
        }

        d.a(attributes, "StyleTag", this.styleTag);
        writer.b("NTab", attributes.toArray(new String[attributes.size()]));
        writer.a("Content", this.content);
        if (this.appearance != null) {
            writer.a("Appearance", this.appearance);
        }

        writer.b("NTab");
    }
}
