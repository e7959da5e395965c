/*
 * Base for editor ribbon items that form a tree through children. toXAML is final and fixes the
 * order: subclass attributes, then IndicatorLabel and EntityPath, then indicator icons, subclass
 * members and children. Subclasses therefore only supply getXAMLAttributes and writeMembers.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public abstract class NEditorWidget extends NData {
    public String entityPath;
    public String[] activeIndicatorIcons = new String[0];
    public String indicatorLabel;
    public ArrayList<NEditorWidget> children = new ArrayList<>();

    public void addChild(NEditorWidget child) {
        children.add(child);
    }

    protected abstract List<String> getXAMLAttributes();

    protected abstract void writeMembers(e builder);

    @Override
    public final void toXAML(e builder) {
        List<String> attrs = getXAMLAttributes();
        // IndicatorLabel is added only when set, but EntityPath is passed on even when null.
        if (indicatorLabel != null) {
            d.a(attrs, "IndicatorLabel", indicatorLabel);
        }
        d.a(attrs, "EntityPath", entityPath);
        final String thisClassName = getClass().getSimpleName();
        builder.b(thisClassName, attrs.toArray(new String[0]));
        // Icons are written only when the array is non-empty; the default is an empty array, not
        // null.
        if (activeIndicatorIcons.length > 0) {
            builder.c("ActiveIndicatorIcons", activeIndicatorIcons);
        }
        writeMembers(builder);
        builder.a("Children", children);
        builder.b(thisClassName);
    }

    @Override
    public String toString() {
        // Returns entityPath, which is null until it is assigned.
        return entityPath;
    }
}
