/*
 * Describes a section with text, tags, layout flags, an optional toolbar menu and a content panel.
 * The constructor sets defaults, and toXAML writes each flag or the alignment only when it differs
 * from that default. The receiver must therefore assume the same defaults for missing attributes.
 * Tag, path tag, text and expanded are always passed.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;

public class NSection extends NData {
    public String text;
    public boolean expanded, visible, isSharedSizeScope, useSharedGroupSize;
    public boolean hideExpander, grabVerticalSpace;
    public String toolBarAlignment;
    public NAppearance toolbarAppearance;
    public String tag, pathTag;
    public boolean collapsible;
    public NMenu toolBar;
    public NAbstractContainer panel;

    public NSection() {
        // These defaults must match the conditions in toXAML. Changing one here without changing
        // its check there would drop a non-default value from the output, or send a default one.
        this.collapsible = true;
        this.visible = true;
        this.isSharedSizeScope = true;
        this.useSharedGroupSize = true;
        this.toolBarAlignment = "RIGHT";
        this.toolbarAppearance = new NAppearance();
    }

    public String getText() {
        return this.text;
    }

    @Override
    public void toXAML(e writer) {
        ArrayList<String> attributes = new ArrayList<>();
        d.a(attributes, "Tag", this.tag);
        d.a(attributes, "PathTag", this.pathTag);
        d.a(attributes, "Text", this.text);
        d.a(attributes, "Expanded", this.expanded);
        if (this.hideExpander) {
            d.a(attributes, "HideExpander", this.hideExpander);
        }

        if (!this.collapsible) {
            d.a(attributes, "Collapsible", this.collapsible);
        }

        if (!this.visible) {
            d.a(attributes, "Visible", this.visible);
        }

        if (!this.isSharedSizeScope) {
            d.a(attributes, "IsSharedSizeScope", this.isSharedSizeScope);
        }

        if (!this.useSharedGroupSize) {
            d.a(attributes, "UseSharedGroupSize", this.useSharedGroupSize);
        }

        if (this.grabVerticalSpace) {
            d.a(attributes, "GrabVerticalSpace", this.grabVerticalSpace);
        }

        // The constant-first equals means a null toolBarAlignment counts as non-default and is
        // still passed.
        if (!"RIGHT".equals(this.toolBarAlignment)) {
            d.a(attributes, "ToolBarAlignment", this.toolBarAlignment);
        }

        writer.b("NSection", attributes.toArray(new String[attributes.size()]));
        // The panel is passed even when null, while the toolbar and the toolbar appearance are
        // skipped when null.
        writer.a("Panel", this.panel);
        if (this.toolBar != null) {
            writer.a("ToolBar", this.toolBar);
        }

        if (this.toolbarAppearance != null) {
            writer.a("ToolbarAppearance", this.toolbarAppearance);
        }

        writer.b("NSection");
    }
}
