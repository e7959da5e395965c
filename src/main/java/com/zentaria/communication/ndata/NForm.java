package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;
import com.zentaria.util.methods.w;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class NForm extends NWidget {
    public ArrayList<NSection> sections = new ArrayList<NSection>();
    public boolean horizontallyScrollable;
    public boolean verticallyScrollable;
    public NMenu toolBar;
    public String title;
    public boolean hideAllEmptyExpanders;
    public int height = -1;
    public int width = -1;
    public String preload;

    public NForm() {
    }

    public NForm(String tag) {
        super(tag);
    }

    @Override
    protected ArrayList<String> getXAMLAttributes() {
        ArrayList<String> params = getCommonXAMLAttributes();
        // The scroll flags are always written, false included.
        d.a(params, "HorizontallyScrollable", horizontallyScrollable);
        d.a(params, "VerticallyScrollable", verticallyScrollable);
        if (title != null)
            d.a(params, "Title", title);
        if (hideAllEmptyExpanders)
            d.a(params, "HideAllEmptyExpanders", hideAllEmptyExpanders);
        // A negative size, such as the default -1, is left out, while 0 is still written.
        if (width >= 0)
            d.a(params, "Width", width);
        if (height >= 0)
            d.a(params, "Height", height);
        // Preload is left out both when it is null and when it is "NONE".
        if (preload != null && !"NONE".equals(preload))
            d.a(params, "Preload", preload);
        return params;
    }

    @Override
    protected void writeMembers(e w) {
        w.a("Sections", sections);
        if (toolBar != null)
            w.a("ToolBar", toolBar);
    }

    /**
     * Check if this form can be updated in place (sections/panels same).
     * @param callback interface to report back to
     * @param newForm the new form
     * @return true if the form can be updated in place
     */
    public boolean canSectionsBeDeltaUpdated(IFormEditorDeltaCallback callback, NForm newForm) {
        // Check for top-level equality except sections
        if (!NData.isNDataEqual(this, newForm, "sections")) {
            callback.debugPrint("Forms differ at top level.");
            return false;
        }

        // Check if sections are same in number and tags
        String[] oldTags = this.sections.stream().map(x -> x.tag).toArray(String[]::new);
        String[] newTags = newForm.sections.stream().map(x -> x.tag).toArray(String[]::new);
        if (oldTags.length != newTags.length || w.e(oldTags, newTags).length > 0) {
            callback.debugPrint("The section tags differ.");
            return false;
        }

        // Check if all sections tops equal
        int[] sectionIndices = Arrays.stream(newTags)
                .mapToInt(c -> w.c(oldTags, c))
                .toArray();
        // New section i is paired with the old section at sectionIndices[i]. The length check
        // above guarantees both lists have the same size.
        for (int i = 0; i < this.sections.size(); i++) {
            NSection sectionOld = this.sections.get(sectionIndices[i]);
            NSection sectionNew = newForm.sections.get(i);
            // Check if section attributes are now different (but content is same)
            if (!NData.isNDataEqual(sectionOld, sectionNew, "panel", "text", "expanded", "collapsible")) {
                callback.debugPrint("The sections '" + sectionOld.tag + "' differ at top level.");
                return false;
            }

            // A difference in the wrapper panel is tolerated only when both are NGridPanel and
            // canWrapperPanelBeDeltaUpdated agrees.
            if (!NData.isNDataEqual(sectionOld.panel, sectionNew.panel, "children")) {
                if ((sectionOld.panel instanceof NGridPanel
                        && sectionNew.panel instanceof NGridPanel
                        && ((NGridPanel) sectionOld.panel).canWrapperPanelBeDeltaUpdated((NGridPanel) sectionNew.panel))) {
                    // The wrapper panels can be delta updated
                } else {
                    callback.debugPrint("The sections '" + sectionOld.tag + "' differ at next to top level.");
                    return false;
                }
            }

            // Every section panel needs at least one child, or get(0) throws
            // IndexOutOfBoundsException. Only the first child is compared.
            NWidget gridChildOld = sectionOld.panel.children.get(0);
            NWidget gridChildNew = sectionNew.panel.children.get(0);
            if (!(NData.isNDataEqual(gridChildOld, gridChildNew, "children"))) {
                if (gridChildOld instanceof NExtendedGridPanel
                        && gridChildNew instanceof NExtendedGridPanel
                        && ((NExtendedGridPanel) gridChildOld).canPanelBeDeltaUpdated((NExtendedGridPanel) gridChildNew)) {
                    // The section panels can be delta updated
                } else {
                    callback.debugPrint("The section panels '" + sectionOld.tag + "' differ at top level.");
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Check form for deltas (section attributes and partial grid editor deltas).
     * @param callback interface to report back to when deltas found
     * @param deltaArray the deltas found are added to this
     * @param form the new form from the server
     * @param currentPath path of parent widgets in the form sketch
     */
    public void collectFormEditorDeltas(IFormEditorDeltaCallback callback, NFormEditorWidgetDeltaArray deltaArray, NForm form,
                                 String[] currentPath) {
        // Expects both forms to have the same section count, which canSectionsBeDeltaUpdated
        // checks.
        String[] oldTags = this.sections.stream().map(x -> x.tag).toArray(String[]::new);
        String[] newTags = form.sections.stream().map(x -> x.tag).toArray(String[]::new);
        int[] sectionIndices = Arrays.stream(newTags).mapToInt(c -> w.c(oldTags, c)).toArray();

        // Check if the section order is different
        if (!Arrays.equals(sectionIndices, w.b(0, 1, oldTags.length - 1))) {
            callback.debugPrint("Sections reordered in " + this.pathTag);
            // Add new delta object of this type
            NFormEditorWidgetDelta delta = new NFormEditorWidgetDelta();
            delta.path = w.a(currentPath, pathTag);
            delta.sectionOrder = sectionIndices;
            deltaArray.deltas.add(delta);
        }

        // Each section-attribute delta also raises preloadNeededSectionCount, so only deltas from
        // the panels below count toward preloading. The reorder delta is added before the snapshot
        // and is excluded. Example: 2 deltas before, one title change and one grid change give
        // size 4 > 2 + 1, so a preload delta is added.
        int deltaCountBefore = deltaArray.deltas.size();
        int preloadNeededSectionCount = 0;
        // Iterate over the sections
        for (int i = 0; i < this.sections.size(); i++) {
            NSection sectionOld = this.sections.get(sectionIndices[i]);
            NSection sectionNew = form.sections.get(i);

            NFormEditorSectionDelta fsDelta = new NFormEditorSectionDelta();
            // The section delta is tagged with the new section's pathTag.
            fsDelta.tag = sectionNew.pathTag;
            if (!Objects.equals(sectionOld.text, sectionNew.text)) {
                callback.debugPrint("Section title differ for " + "'" + fsDelta.tag + "'");
                fsDelta.text = sectionNew.text;
            }
            if (sectionOld.expanded != sectionNew.expanded) {
                callback.debugPrint("Section expand state differ for " + "'" + fsDelta.tag + "'");
                fsDelta.expanded = sectionNew.expanded;
            }
            if (sectionOld.collapsible != sectionNew.collapsible) {
                callback.debugPrint("Section collapsible state differ for " + "'" + fsDelta.tag + "'");
                fsDelta.collapsible = sectionNew.collapsible;
            }
            if (!fsDelta.isEmpty()) {
                // Add new delta object of this type
                NFormEditorWidgetDelta delta = new NFormEditorWidgetDelta();
                delta.path = w.a(currentPath, pathTag);
                delta.sectionDelta = fsDelta;
                deltaArray.deltas.add(delta);
                preloadNeededSectionCount++;
            }


            // Iterate over the parallel old and new children
            NAbstractContainer gridPanelOld =
                    (NAbstractContainer) sectionOld.panel.children.get(0);
            // Throws ClassCastException if the first child of either section panel is not an
            // NAbstractContainer.
            NAbstractContainer gridPanelNew =
                    (NAbstractContainer) sectionNew.panel.children.get(0);
            // Child deltas are addressed under the old grid panel's tag, while the section and
            // order deltas above use this form's pathTag.
            String[] newTopPath = w.a(currentPath, gridPanelOld.pathTag);

            // Check for top-level attributes in grid panel, add to delta if differing
            if (sectionOld.panel instanceof NGridPanel && sectionNew.panel instanceof NGridPanel) {
                NGridPanel wrapperPanelOld = (NGridPanel) sectionOld.panel;
                NGridPanel wrapperPanelNew = (NGridPanel) sectionNew.panel;
                wrapperPanelOld.collectWrapperPanelDeltas(callback, deltaArray, wrapperPanelNew, newTopPath);
            }

            // Check for top-level attributes in top-level panel, add to delta if differing
            if (gridPanelOld instanceof NExtendedGridPanel && gridPanelNew instanceof NExtendedGridPanel) {
                NExtendedGridPanel extGridPanelOld = (NExtendedGridPanel) gridPanelOld;
                NExtendedGridPanel extGridPanelNew = (NExtendedGridPanel) gridPanelNew;
                extGridPanelOld.collectFormEditorGridDeltas(callback, deltaArray, extGridPanelNew, newTopPath, false);
            }

            // Iterate over the parallel old and new grand-children
            gridPanelOld.collectFormEditorDeltas(callback, deltaArray, gridPanelNew, newTopPath);
        }
        // No preload delta is added when only section attributes changed.
        if (deltaArray.deltas.size() > deltaCountBefore + preloadNeededSectionCount) {
            // Add new delta object of this type
            callback.debugPrint("Preloading needed for " + this.pathTag);
            NFormEditorWidgetDelta delta = new NFormEditorWidgetDelta();
            delta.path = w.a(currentPath, pathTag);
            delta.sectionsPreload = true;
            deltaArray.deltas.add(delta);
        }
    }
}
