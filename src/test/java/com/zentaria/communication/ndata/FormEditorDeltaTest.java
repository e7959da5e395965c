/*
 * Checks how a form, a tabbed pane and a top-level editor widget compare an old version with a new
 * one. A can...BeDeltaUpdated call first decides whether a delta update is possible at all. Then
 * collectFormEditorDeltas, or addTopLevelDelta for the editor widget, fills an
 * NFormEditorWidgetDeltaArray with section, tab, order, selection, widget and preload deltas. A
 * recording Callback plays the caller: it reports sketch mode, collects the slash-joined paths of
 * widgets offered to it, claims widgets by path tag so they get no widget delta, and keeps the
 * debug messages that explain a refusal.
 */
package com.zentaria.communication.ndata;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import org.junit.jupiter.api.Test;

/** Form editor deltas: what changed between the old and the new version of a form, a tabbed pane or an editor widget. */
class FormEditorDeltaTest {

    /** The caller's side: records what reaches it and takes over the widgets whose path tag it handles. */
    private static class Callback implements IFormEditorDeltaCallback {
        /**
         * Returned by isSketchMode; the top-level test switches it on to change what
         * addTopLevelDelta sends and refuses.
         */
        boolean sketchMode;
        /**
         * Path tags of old widgets the callback claims; a claimed widget gets no modified delta,
         * as the lbl2 case shows.
         */
        final Set<String> handled = new HashSet<>();
        /**
         * Kept in call order, so tests that compare it as a list also check the order in which
         * sections or tabs are walked.
         */
        final List<String> widgetPaths = new ArrayList<>();
        /**
         * Debug reasons for a refused delta update; tests compare the whole list or only its last
         * entry.
         */
        final List<String> messages = new ArrayList<>();

        @Override
        public boolean isSketchMode() {
            return sketchMode;
        }

        @Override
        public boolean getWidgetDeltas(NFormEditorWidgetDeltaArray deltas, NWidget oldVersion, NWidget newVersion, String[] path) {
            // The path already ends with the widget's tag, e.g. {"editor", "grid1", "lbl1"}
            // becomes "editor/grid1/lbl1".
            widgetPaths.add(String.join("/", path));
            // True tells the collector the caller took the widget over; the lookup uses the old
            // version's path tag, not the new one's.
            return handled.contains(oldVersion.pathTag);
        }

        @Override
        public void debugPrint(String message) {
            messages.add(message);
        }
    }

    /**
     * Returns the same object with its own static type, so builders can set the path tag and keep
     * subclass fields reachable.
     */
    private static <T extends NWidget> T tagged(T widget, String pathTag) {
        widget.pathTag = pathTag;
        return widget;
    }

    private static NLabel label(String pathTag, String text) {
        // The tag passed to the constructor and the path tag are the same string; delta paths and
        // the callback use the path tag.
        NLabel label = tagged(new NLabel(pathTag), pathTag);
        label.text = text;
        return label;
    }

    /** A wrapper grid panel around one extended grid panel with the widgets, as sections and tabs hold them. */
    private static NGridPanel wrapper(String gridTag, NWidget... widgets) {
        // The inner grid's tag is what appears in expected widget delta paths (editor/grid1/...);
        // the wrapper's tag never does.
        NExtendedGridPanel grid = tagged(new NExtendedGridPanel(gridTag), gridTag);
        for (NWidget widget : widgets) {
            grid.addChild(widget);
        }
        // The wrapper's tag is derived from the grid tag, so wrappers built with the same grid tag
        // in the old and new versions carry equal tags.
        NGridPanel wrapper = tagged(new NGridPanel("wrap-" + gridTag), "wrap-" + gridTag);
        wrapper.addChild(grid);
        return wrapper;
    }

    private static NSection section(String tag, String text, boolean expanded, NGridPanel panel) {
        NSection section = new NSection();
        section.tag = tag;
        // Path tag and tag differ on purpose: section deltas report the path tag ("p-s1"), while
        // the refusal message names the plain tag ('s1').
        section.pathTag = "p-" + tag;
        section.text = text;
        section.expanded = expanded;
        section.panel = panel;
        return section;
    }

    private static NForm form(NSection... sections) {
        // The form's path tag "form" becomes the last element of section-level delta paths,
        // {"editor", "form"}.
        NForm form = tagged(new NForm("form"), "form");
        form.sections.addAll(List.of(sections));
        return form;
    }

    /** A tab whose content is a wrapper around a grid panel with one label. */
    private static NTab tab(String tag, String title, String gridTag, String labelTag, String text) {
        NTab tab = new NTab(tag);
        tab.title = title;
        tab.content = wrapper(gridTag, label(labelTag, text));
        return tab;
    }

    private static NTabbedPane pane(String selected, NTab... tabs) {
        // The pane's path tag "tabs" gives the pane-level delta path {"editor", "tabs"}; selected
        // holds a tab tag.
        NTabbedPane pane = tagged(new NTabbedPane("tabs"), "tabs");
        pane.selected = selected;
        pane.tabs.addAll(List.of(tabs));
        return pane;
    }

    private static NFormEditorWidgetDelta find(NFormEditorWidgetDeltaArray array, Predicate<NFormEditorWidgetDelta> which) {
        List<NFormEditorWidgetDelta> found = array.deltas.stream().filter(which).toList();
        // Requiring exactly one match makes a test fail on a missing or duplicated delta instead
        // of quietly taking the first.
        assertEquals(1, found.size(), "exactly one such delta");
        return found.get(0);
    }

    /**
     * Starting path handed to the collectors; every expected delta path begins with "editor".
     */
    private static final String[] EDITOR = {"editor"};

    @Test
    void sectionsDifferingInTextAndExpansionGiveSectionDeltas() {
        // Before and after differ only in s1's text and s2's expansion; the widgets are rebuilt
        // but equal.
        NForm before = form(section("s1", "Geometry", true, wrapper("grid1", label("lbl1", "Width"))),
                section("s2", "Mesh", false, wrapper("grid2", label("lbl2", "Size"))));
        NForm after = form(section("s1", "Geometry 2", true, wrapper("grid1", label("lbl1", "Width"))),
                section("s2", "Mesh", true, wrapper("grid2", label("lbl2", "Size"))));
        Callback callback = new Callback();

        assertTrue(before.canSectionsBeDeltaUpdated(callback, after));
        NFormEditorWidgetDeltaArray deltas = new NFormEditorWidgetDeltaArray();
        before.collectFormEditorDeltas(callback, deltas, after, EDITOR);

        assertEquals(2, deltas.deltas.size(), "one delta per changed section, no order or preload delta");
        NFormEditorSectionDelta first = deltas.deltas.get(0).sectionDelta;
        assertArrayEquals(new String[] {"editor", "form"}, deltas.deltas.get(0).path);
        assertEquals("p-s1", first.tag);
        assertEquals("Geometry 2", first.text);
        // Attributes that did not change stay null: s1 stays expanded, so only its text is set,
        // and s2 keeps its text, so only expanded is set.
        assertNull(first.expanded);
        assertNull(first.collapsible);
        NFormEditorSectionDelta second = deltas.deltas.get(1).sectionDelta;
        assertArrayEquals(new String[] {"editor", "form"}, deltas.deltas.get(1).path);
        assertEquals("p-s2", second.tag);
        assertNull(second.text);
        assertEquals(Boolean.TRUE, second.expanded);
        // every section's widgets are offered to the caller under the grid panel's tag
        assertEquals(List.of("editor/grid1/lbl1", "editor/grid2/lbl2"), callback.widgetPaths);
    }

    @Test
    void reorderedSectionsGiveTheOrderAndRemovedOnesCannotBeDeltaUpdated() {
        // The same section objects are reused across the forms below, so pairs that match carry no
        // attribute change.
        NSection a = section("a", "A", true, wrapper("ga", label("la", "A")));
        NSection b = section("b", "B", true, wrapper("gb", label("lb", "B")));
        NSection c = section("c", "C", true, wrapper("gc", label("lc", "C")));
        NForm before = form(a, b, c);
        Callback callback = new Callback();

        assertFalse(before.canSectionsBeDeltaUpdated(callback, form(a, b)), "a section removed");
        assertFalse(before.canSectionsBeDeltaUpdated(callback, form(a, b, section("d", "C", true, wrapper("gc", label("lc", "C"))))),
                "a section replaced by another tag");
        // Both refusals log the same message, so a removed section and a replaced tag are not told
        // apart here.
        assertEquals(List.of("The section tags differ.", "The section tags differ."), callback.messages);
        NSection hidden = section("b", "B", true, wrapper("gb", label("lb", "B")));
        hidden.visible = false;
        // Visibility has no field in a section delta, so a hidden section alone refuses the whole
        // delta update.
        assertFalse(before.canSectionsBeDeltaUpdated(callback, form(a, hidden, c)), "a section attribute without a delta");

        // Sections that swap or rotate keep their pairs: only the new order goes out.
        NForm swapped = form(b, a, c);
        assertTrue(before.canSectionsBeDeltaUpdated(callback, swapped));
        NFormEditorWidgetDeltaArray deltas = new NFormEditorWidgetDeltaArray();
        before.collectFormEditorDeltas(callback, deltas, swapped, EDITOR);
        // The sections are the very same objects, so neither a section delta nor a preload is
        // made, only the order.
        assertEquals(1, deltas.deltas.size());
        // Each new position holds the old index: new order b, a, c was at old 1, 0, 2, giving {1,
        // 0, 2}.
        assertArrayEquals(new int[] {1, 0, 2}, deltas.deltas.get(0).sectionOrder);
        assertArrayEquals(new String[] {"editor", "form"}, deltas.deltas.get(0).path);
        NForm rotated = form(c, a, b);
        assertTrue(before.canSectionsBeDeltaUpdated(callback, rotated));
        deltas = new NFormEditorWidgetDeltaArray();
        before.collectFormEditorDeltas(callback, deltas, rotated, EDITOR);
        assertEquals(1, deltas.deltas.size());
        // Rotated order c, a, b sat at old indexes 2, 0, 1.
        assertArrayEquals(new int[] {2, 0, 1}, deltas.deltas.get(0).sectionOrder);
    }

    @Test
    void changedWidgetInsideGridPanelReachesTheCallbackAsWidgetDelta() {
        NForm before = form(section("s1", "Inputs", true,
                wrapper("grid1", label("lbl1", "Width"), label("lbl2", "Height"), label("lbl3", "Depth"))));
        // Compared with before, lbl1 and lbl2 get new texts, lbl3 is gone and lbl4 is new.
        NGridPanel newWrapper = wrapper("grid1", label("lbl1", "Width [m]"), label("lbl2", "Height [m]"), label("lbl4", "Angle"));
        // A grow column on the wrapper is its only change at wrapper level, and it can be sent as
        // a delta.
        newWrapper.growColumns = new int[] {1};
        NForm after = form(section("s1", "Inputs", true, newWrapper));
        Callback callback = new Callback();
        // Claiming lbl2 makes the caller responsible for its text change, so no modified delta is
        // made for it.
        callback.handled.add("lbl2");

        assertTrue(before.canSectionsBeDeltaUpdated(callback, after), "the wrapper differs only in its grow columns");
        NFormEditorWidgetDeltaArray deltas = new NFormEditorWidgetDeltaArray();
        before.collectFormEditorDeltas(callback, deltas, after, EDITOR);

        List<String> offered = new ArrayList<>(callback.widgetPaths);
        // Sorted because the test does not fix the order in which the widgets are offered.
        offered.sort(null);
        // lbl3 exists only in the old version and lbl4 only in the new one, so neither is offered.
        assertEquals(List.of("editor/grid1/lbl1", "editor/grid1/lbl2"), offered, "only widgets in both versions");
        // Five deltas: the wrapper's grow columns, lbl1 modified, lbl3 removed, lbl4 added, and
        // the preload.
        assertEquals(5, deltas.deltas.size());
        NFormEditorWidgetDelta wrapperDelta = deltas.deltas.get(0);
        // The wrapper's delta is addressed by the inner grid's tag, not by the wrapper's own tag.
        assertArrayEquals(new String[] {"editor", "grid1"}, wrapperDelta.path);
        assertArrayEquals(new int[] {1}, wrapperDelta.wrapperGrowColumns);
        assertNull(wrapperDelta.wrapperGrowRows);
        // Modified, removed and added deltas are located with find rather than by index, so the
        // test does not depend on their order.
        NFormEditorWidgetDelta modified = find(deltas, d -> d.modified != null);
        assertArrayEquals(new String[] {"editor", "grid1", "lbl1"}, modified.path);
        assertEquals("Width [m]", ((NLabel) modified.modified).text, "lbl2 was handled by the caller");
        // A removed delta's path includes the removed widget and carries only its tag, while an
        // added delta's path stops at the grid and carries the whole widget.
        assertArrayEquals(new String[] {"editor", "grid1", "lbl3"}, find(deltas, d -> d.removed != null).path);
        assertEquals("lbl3", find(deltas, d -> d.removed != null).removed);
        NFormEditorWidgetDelta added = find(deltas, d -> d.added != null);
        assertArrayEquals(new String[] {"editor", "grid1"}, added.path);
        assertEquals("lbl4", added.added.pathTag);
        // The preload comes last and is addressed at form level, not at the grid.
        NFormEditorWidgetDelta preload = deltas.deltas.get(4);
        assertTrue(preload.sectionsPreload, "widget deltas below a section need a preload");
        assertArrayEquals(new String[] {"editor", "form"}, preload.path);

        NGridPanel titled = wrapper("grid1", label("lbl1", "Width"));
        // A wrapper title has no delta, unlike grow columns, so it refuses the update.
        titled.title = "Box";
        assertFalse(before.canSectionsBeDeltaUpdated(callback, form(section("s1", "Inputs", true, titled))));
        // The message names the section by its plain tag, not by its path tag.
        assertEquals("The sections 's1' differ at next to top level.", callback.messages.get(callback.messages.size() - 1));
    }

    @Test
    void tabbedPanesWithTheSameAndWithDifferentTabs() {
        NTabbedPane before = pane("t1", tab("t1", "One", "g1", "l1", "a"), tab("t2", "Two", "g2", "l2", "b"));
        Callback callback = new Callback();

        NTabbedPane same = pane("t1", tab("t1", "One", "g1", "l1", "a"), tab("t2", "Two", "g2", "l2", "b"));
        assertTrue(before.canTabbedPanesBeDeltaUpdated(callback, same));
        NFormEditorWidgetDeltaArray deltas = new NFormEditorWidgetDeltaArray();
        // Identical panes give an empty array, yet every tab's widgets are still offered to the
        // callback.
        before.collectFormEditorDeltas(callback, deltas, same, EDITOR);
        assertTrue(deltas.isEmpty());
        assertEquals(List.of("editor/g1/l1", "editor/g2/l2"), callback.widgetPaths);
        // Only t1's title differs from before.
        NTabbedPane retitled = pane("t1", tab("t1", "Uno", "g1", "l1", "a"), tab("t2", "Two", "g2", "l2", "b"));
        deltas = new NFormEditorWidgetDeltaArray();
        before.collectFormEditorDeltas(callback, deltas, retitled, EDITOR);
        assertEquals(1, deltas.deltas.size(), "a tab title alone needs no preload");
        assertEquals("Uno", deltas.deltas.get(0).tabDelta.title);

        // swapped, one retitled, the other selected and one widget changed
        NTabbedPane changed = pane("t2", tab("t2", "Two", "g2", "l2", "b2"), tab("t1", "Uno", "g1", "l1", "a"));
        assertTrue(before.canTabbedPanesBeDeltaUpdated(callback, changed));
        deltas = new NFormEditorWidgetDeltaArray();
        before.collectFormEditorDeltas(callback, deltas, changed, EDITOR);
        assertEquals(5, deltas.deltas.size());
        String[] panePath = {"editor", "tabs"};
        // Old indexes in new order: t2 was at 1 and t1 at 0, giving {1, 0}.
        assertArrayEquals(new int[] {1, 0}, deltas.deltas.get(0).tabOrder);
        assertArrayEquals(panePath, deltas.deltas.get(0).path);
        // The selection delta follows the order delta and carries the newly selected tab's tag.
        assertEquals("t2", deltas.deltas.get(1).tabSelected);
        // the tabs are walked in their new order: t2's widget delta, then t1's tab delta
        assertArrayEquals(new String[] {"editor", "g2", "l2"}, deltas.deltas.get(2).path);
        assertEquals("b2", ((NLabel) deltas.deltas.get(2).modified).text);
        NFormEditorTabDelta tabDelta = deltas.deltas.get(3).tabDelta;
        assertArrayEquals(panePath, deltas.deltas.get(3).path);
        assertEquals("t1", tabDelta.tag);
        assertEquals("Uno", tabDelta.title);
        assertNull(tabDelta.scrollHorizontally);
        // The preload is added here because a widget delta lies below a tab; the retitle alone
        // above needed none.
        assertTrue(deltas.deltas.get(4).tabsPreload);
        assertArrayEquals(panePath, deltas.deltas.get(4).path);

        NTabbedPane three = pane("t1", tab("t1", "One", "g1", "l1", "a"), tab("t2", "Two", "g2", "l2", "b"), tab("t3", "Three", "g3", "l3", "c"));
        NTabbedPane rotated = pane("t1", tab("t3", "Three", "g3", "l3", "c"), tab("t1", "One", "g1", "l1", "a"), tab("t2", "Two", "g2", "l2", "b"));
        // Same tabs, contents and selection, so only the order goes out: t3, t1, t2 were at old 2,
        // 0, 1.
        assertTrue(three.canTabbedPanesBeDeltaUpdated(callback, rotated));
        deltas = new NFormEditorWidgetDeltaArray();
        three.collectFormEditorDeltas(callback, deltas, rotated, EDITOR);
        assertEquals(1, deltas.deltas.size());
        assertArrayEquals(new int[] {2, 0, 1}, deltas.deltas.get(0).tabOrder);

        // Same content and title as t2, but the tag t3 makes the tag lists differ.
        NTabbedPane otherTab = pane("t1", tab("t1", "One", "g1", "l1", "a"), tab("t3", "Two", "g2", "l2", "b"));
        NTabbedPane fewerTabs = pane("t1", tab("t1", "One", "g1", "l1", "a"));
        NTab hidden = tab("t2", "Two", "g2", "l2", "b");
        hidden.visible = false;
        NTabbedPane hiddenTab = pane("t1", tab("t1", "One", "g1", "l1", "a"), hidden);
        // Cleared so the list holds only the three refusals below.
        callback.messages.clear();
        assertFalse(before.canTabbedPanesBeDeltaUpdated(callback, otherTab));
        assertFalse(before.canTabbedPanesBeDeltaUpdated(callback, fewerTabs));
        assertFalse(before.canTabbedPanesBeDeltaUpdated(callback, hiddenTab));
        // The hidden tab keeps its tag, so the tag check passes and the refusal comes at top
        // level, naming 't2'.
        assertEquals(List.of("The tab tags differ.", "The tab tags differ.", "The tabs 't2' differ at top level."), callback.messages);
    }

    @Test
    void topLevelEditorWidgetGivesGeometryAndGridDeltas() {
        // Before has 2 columns, width 100 and row 0; after has 3 columns, width 120, row 1 and
        // position 40.
        NFormEditorWidget before = editorWidget(2, 100, 0);
        NFormEditorWidget after = editorWidget(3, 120, 1);
        after.xpos = 40;
        Callback callback = new Callback();

        // grid mode: size and layout info go out, the position does not; the grid size is left to the widget
        NFormEditorWidgetDeltaArray deltas = new NFormEditorWidgetDeltaArray();
        // The starting path is {"form1"}; the grid delta's path appends the grid's tag "top".
        assertTrue(before.addTopLevelDelta(callback, deltas, after, new String[] {"form1"}));
        assertEquals("comp1/form1", deltas.entityPath);
        // Width and layout info are set on the array itself, not as deltas, and the layout info is
        // the new version's own object.
        assertEquals(120, deltas.width);
        assertSame(after.layoutInfo, deltas.layoutInfo);
        // In grid mode the position stays -1 even though the new version has 40.
        assertEquals(-1, deltas.xpos);
        assertEquals(1, deltas.deltas.size());
        assertArrayEquals(new String[] {"form1", "top"}, deltas.deltas.get(0).path);
        assertEquals(3, deltas.deltas.get(0).gridDelta.nColumns);
        // The grid delta keeps width null although the grid's width changed from 100 to 120.
        assertNull(deltas.deltas.get(0).gridDelta.width);

        // sketch mode: the position goes out, a new layout info cannot be delta-updated
        callback.sketchMode = true;
        // Differs from before only in its position.
        NFormEditorWidget moved = editorWidget(2, 100, 0);
        moved.xpos = 40;
        deltas = new NFormEditorWidgetDeltaArray();
        assertTrue(before.addTopLevelDelta(callback, deltas, moved, new String[] {"form1"}));
        assertEquals(40, deltas.xpos);
        // Nothing but the position changed, so no deltas are added.
        assertTrue(deltas.deltas.isEmpty());
        assertFalse(before.addTopLevelDelta(callback, new NFormEditorWidgetDeltaArray(), after, new String[] {"form1"}));
        assertEquals("Top level editor widget differ in sketch mode.", callback.messages.get(callback.messages.size() - 1));

        NFormEditorWidget bordered = editorWidget(2, 100, 0);
        ((NExtendedGridPanel) bordered.nWidget).border = true;
        assertFalse(before.addTopLevelDelta(callback, new NFormEditorWidgetDeltaArray(), bordered, new String[] {"form1"}));
        assertEquals("Top level container differ.", callback.messages.get(callback.messages.size() - 1));
        NFormEditorWidget fixed = editorWidget(2, 100, 0);
        // A different container class is refused as well; its message is not checked.
        fixed.nWidget = new NFixedPanel("top");
        assertFalse(before.addTopLevelDelta(callback, new NFormEditorWidgetDeltaArray(), fixed, new String[] {"form1"}));
    }

    private static NFormEditorWidget editorWidget(int columns, int width, int row) {
        NFormEditorWidget widget = new NFormEditorWidget();
        widget.entityPath = "comp1/form1";
        widget.type = "form";
        // Width goes to both the editor widget and its grid, so the two always change together in
        // these tests.
        widget.width = width;
        widget.layoutInfo = new NLayoutInfo();
        widget.layoutInfo.row = row;
        NExtendedGridPanel grid = tagged(new NExtendedGridPanel("top"), "top");
        grid.nColumns = columns;
        grid.width = width;
        widget.nWidget = grid;
        return widget;
    }
}
