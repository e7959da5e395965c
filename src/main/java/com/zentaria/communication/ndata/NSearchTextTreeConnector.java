/*
 * Links a search text box to a tree by their tags. Both tags become attributes of a single element
 * with no child content.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

/**
 * 将搜索框与树连接起来
 */
public class NSearchTextTreeConnector extends NData {
    public String textTag, treeTag;

    public NSearchTextTreeConnector() {
    }

    /**
     * Neither tag is checked here, so either may reach the attribute list as null.
     */
    public NSearchTextTreeConnector(String textTag, String treeTag) {
        this.textTag = textTag;
        this.treeTag = treeTag;
    }

    @Override
    public void toXAML(e writer) {
        List<String> attributes = new ArrayList<>();
        d.a(attributes, "TextTag", this.textTag);//搜索框的tag
        d.a(attributes, "TreeTag", this.treeTag);//搜索树的tag
        writer.a("NSearchTextTreeConnector", attributes.toArray(new String[0]));
    }
}
