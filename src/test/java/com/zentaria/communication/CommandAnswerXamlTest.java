/*
 * Builds answers in memory, writes them with toXAML(false) and checks the text with regular
 * expressions and substring searches instead of parsing it back. The helpers place widgets in grid
 * cells, wrap widgets in a one-window answer, build widget changes and cut out one element's text.
 * The tests cover a fully composed answer, what is omitted at default values, how pack drops
 * widget changes that a view or the dialog already carries, grid growth weights, and tree and
 * table deltas.
 */
package com.zentaria.communication;

import com.zentaria.communication.ndata.*;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import static org.junit.jupiter.api.Assertions.*;

/** CommandAnswer composed through its setters and the ndata composing calls, written as XAML. */
class CommandAnswerXamlTest {

    /**
     * Uses grow policy H, the same value the other overload passes for the first size policy.
     */
    private static <W extends NWidget> W place(W widget, String tag, int row, int column) {
        return place(widget, tag, row, column, NLayoutInfo.SizePolicy.H);
    }

    private static <W extends NWidget> W place(W widget, String tag, int row, int column, NLayoutInfo.SizePolicy grow) {
        widget.tag = tag;
        // Every placed widget gets a one-by-one cell with alignments L and T and -1 for the last
        // two values, so only row, column and grow policy vary; the label check at the end of
        // valuesAtTheirDefaultsAndNullMembersAreLeftOut shows that only Row, Column and Grow are
        // then written.
        widget.layoutInfo = new NLayoutInfo(row, column, 1, 1, NLayoutInfo.SizePolicy.H, grow,
                NLayoutInfo.HorizontalAlignment.L, NLayoutInfo.VerticalAlignment.T, -1, -1);
        return widget;
    }

    /** XAML of an answer whose one window holds a view with a grid panel of the given widgets. */
    private static String written(NWidget... widgets) {
        // The panel is tagged p and the window w; the widgets keep the order they are given in.
        NView view = new NView();
        view.panel = new NGridPanel("p");
        view.panel.children.addAll(List.of(widgets));
        CommandAnswer answer = new CommandAnswer();
        answer.getMainWindow("w").addView(view);
        return answer.toXAML(false);
    }

    private static NWidgetChange change(String tag, String viewContainer, String type, String what) {
        NWidgetChange c = new NWidgetChange();
        c.tag = tag;
        c.viewContainer = viewContainer;
        c.type = type;
        c.change = what;
        return c;
    }

    /**
     * DOTALL lets .*? cross line breaks, and find accepts a match anywhere in the text rather than
     * requiring the whole text to match.
     */
    private static void assertMatches(String regex, String xaml) {
        assertTrue(Pattern.compile(regex, Pattern.DOTALL).matcher(xaml).find(), "no match for " + regex);
    }

    /** The text of the first element that starts with the given opening, up to its closing tag. */
    private static String section(String xaml, String opening, String closing) {
        int start = xaml.indexOf(opening);
        assertTrue(start >= 0, "missing " + opening);
        // The end is the first closing tag after the start, so a nested element of the same name
        // would cut the section short; if the closing tag is missing, indexOf gives -1 and
        // substring throws.
        return xaml.substring(start, xaml.indexOf(closing, start));
    }

    /** One window: a view with a label, a text field and a button; a dialog; a tree delta. */
    @Test
    void composedAnswerIsWrittenAsXaml() {
        CommandAnswer answer = new CommandAnswer(CommandAnswer.ServerCommand.GUI);
        NMainWindow window = answer.getMainWindow("win1");
        // A second call with the same tag returns the existing window instead of adding one, which
        // the count of NMainWindow elements below confirms.
        assertSame(window, answer.getMainWindow("win1"));
        NView view = new NView();
        view.viewContainer = "main";
        view.viewTag = "v1";
        view.panel = new NGridPanel("grid");
        NLabel label = place(new NLabel(), "lbl", 0, 0);
        label.text = "Name";
        NTextField field = place(new NTextField(), "fld", 0, 1);
        field.text = "42";
        NPushButton button = place(new NPushButton(), "btn", 1, 0);
        button.text = "Apply";
        view.panel.children.addAll(List.of(label, field, button));
        window.addView(view);
        window.dialogContent = new NDialogContent();
        NMessageDialog dialog = new NMessageDialog();
        dialog.title = "Note";
        window.dialogContent.pushDialog(dialog);
        window.addTreeDelta(new NTreeDelta());
        window.treeDelta.get(0).addExpanded("n1");
        String xaml = answer.toXAML(false);

        assertMatches("<c:CommandAnswer.CommandType>\\s*<s:String>GUI</s:String>", xaml);
        // Splitting on the opening tag gives one more piece than there are matches; the trailing
        // space keeps member elements such as NMainWindow.Views from being counted.
        assertEquals(1, xaml.split("<c:NMainWindow ").length - 1);
        assertMatches("<c:CommandAnswer.MainWindows>\\s*<c:NMainWindow Tag=\"win1\"", xaml);
        // NRows and NColumns come from the children's cells: rows 0 and 1 and columns 0 and 1 give
        // 2 and 2. The text field writes Width="0" although the test never sets it.
        assertMatches("<c:NMainWindow.Views>\\s*<c:NView ViewContainer=\"main\" ViewTag=\"v1\"[^>]*>"
                + "\\s*<c:NView.Panel>\\s*<c:NGridPanel Tag=\"grid\" NRows=\"2\" NColumns=\"2\">\\s*<c:NGridPanel.Children>\\s*"
                + "<c:NLabel Tag=\"lbl\" Text=\"Name\">.*?<c:NTextField Tag=\"fld\" Text=\"42\" Width=\"0\">.*?"
                + "<c:NPushButton Tag=\"btn\" Text=\"Apply\">", xaml);
        assertMatches("<c:NMainWindow.DialogContent>\\s*<c:NDialogContent>\\s*<c:NDialogContent.MessageDialog>\\s*"
                + "<c:NMessageDialog Title=\"Note\"/>", xaml);
        assertMatches("<c:NMainWindow.TreeDelta>\\s*<c:NTreeDelta>\\s*<c:NTreeDelta.Expanded>\\s*<s:String>n1</s:String>", xaml);
    }

    @Test
    void valuesAtTheirDefaultsAndNullMembersAreLeftOut() {
        String empty = new CommandAnswer().toXAML(false);
        // Even an answer with nothing set writes the SUCCESS answer.
        assertMatches("<c:CommandAnswer.Answer>\\s*<s:String>SUCCESS</s:String>", empty);
        for (String name : new String[]{"CommandType", "SessionToken", "SingleDesktop", "HasGUIData", "ShutdownDecision",
                "HasCodeFoldingRanges", "CompilationProblems", "MainWindows"}) {
            assertFalse(empty.contains("CommandAnswer." + name), name);
        }
        CommandAnswer answer = new CommandAnswer();
        answer.setCodeFoldingRanges(new ArrayList<>());   // flag raised even for an empty list
        answer.setCompilationProblems(new String[0][]);   // an empty matrix is left out like null
        answer.getMainWindow("w").addView(new NView());   // a view without a panel
        String xaml = answer.toXAML(false);
        assertTrue(xaml.contains("CommandAnswer.HasCodeFoldingRanges"));
        assertFalse(xaml.contains("CommandAnswer.CodeFoldingRanges"), "an empty list is left out");
        assertFalse(xaml.contains("CompilationProblems"));
        assertFalse(xaml.contains("NView.Panel"), "null member");
        // a default view keeps only the values that are always written
        assertMatches("<c:NView ViewTag=\"\" Icon=\"\" Operation=\"\" VerticalScrollOffset=\"0.0\" BelongsToDesktop=\"True\" "
                + "IsOnScreen=\"False\">", xaml);

        NPushButton button = place(new NPushButton(), "b", 0, 0);
        button.type = "NORMAL";
        // Grow policy B differs from the H that the other placed widgets use, so this label's
        // layout shows a Grow attribute.
        NLabel growing = place(new NLabel(), "l", 1, 0, NLayoutInfo.SizePolicy.B);
        xaml = written(button, growing);
        assertMatches("<c:NPushButton Tag=\"b\">", xaml);                   // Type NORMAL and null Style left out
        // Span 1, policy H, alignments L and T and the two -1 values that place passes are all
        // left out, so only Row, Column and Grow remain.
        assertMatches("<c:NLabel Tag=\"l\">\\s*<c:NLabel.LayoutInfo>\\s*<c:NLayoutInfo Row=\"1\" Column=\"0\" Grow=\"B\"/>", xaml);
    }

    @Test
    void packStripsWidgetChangesThatViewsOrTheDialogCarry() {
        CommandAnswer answer = new CommandAnswer();
        NMainWindow window = answer.getMainWindow("w");
        NView view = new NView();
        view.viewContainer = "main";
        window.addView(view);
        NView dialogView = new NView();
        dialogView.viewContainer = "dialog";
        dialogView.viewTag = "d1";
        window.dialogContent = new NDialogContent();
        window.dialogContent.pushDialog(new NDialogView(dialogView));
        // A window with a view loses its widgetAdded member in pack, while the bare window below,
        // which has no view, keeps it.
        window.widgetAdded = new NWidgetAdded("v", "main", new NCardPanel());
        NWidgetChange otherDialog = change("c6", "dialog", "text", "value"), sameDialog = change("c7", "dialog", "text", "value");
        otherDialog.viewTag = "d2";
        sameDialog.viewTag = "d1";
        // Expected outcome after pack: c1 is dropped because a view with container main is
        // included. c2 (type VIEW), c3 (change FOCUS) and c4 (another container) are kept. The
        // null entry is tolerated. c6 is kept because its view tag d2 differs from the dialog's
        // d1, and c7 is dropped because it matches d1.
        window.setWidgetChanges(new NWidgetChange[]{change("c1", "main", "text", "value"), change("c2", "main", "VIEW", "x"),
                change("c3", "main", "text", "FOCUS"), change("c4", "other", "text", "value"), null, otherDialog, sameDialog});
        // Stripping happens in pack, so it has to run before toXAML for the assertions below to
        // hold.
        answer.pack();
        String xaml = answer.toXAML(false);
        for (String kept : new String[]{"c2", "c3", "c4", "c6"}) {
            assertMatches("<c:NWidgetChange Tag=\"" + kept + "\"", xaml);
        }
        assertFalse(xaml.contains("Tag=\"c1\""), "change of an included view");
        assertFalse(xaml.contains("Tag=\"c7\""), "change of the included dialog");
        assertFalse(xaml.contains("NMainWindow.WidgetAdded"));

        // all stripped: no WidgetChanges member; no view and no dialog: nothing stripped
        NMainWindow only = answer.getMainWindow("w2");
        // The same view with container main goes into w2, so w2's only change, c8, is stripped,
        // and the whole WidgetChanges member disappears.
        only.addView(view);
        only.setWidgetChanges(new NWidgetChange[]{change("c8", "main", "text", "value")});
        NMainWindow bare = answer.getMainWindow("w3");
        bare.widgetAdded = new NWidgetAdded("v", "main", new NCardPanel());
        bare.setWidgetChanges(new NWidgetChange[]{change("c9", "main", "text", "value")});
        // Pack runs again over every window, including w, which was packed already.
        answer.pack();
        xaml = answer.toXAML(false);
        // The section ends at the first closing NMainWindow tag after w2's opening tag, which
        // keeps w3's content out.
        assertFalse(section(xaml, "<c:NMainWindow Tag=\"w2\"", "</c:NMainWindow>").contains("WidgetChanges"));
        String bareXaml = section(xaml, "<c:NMainWindow Tag=\"w3\"", "</c:NMainWindow>");
        assertMatches("<c:NMainWindow.WidgetChanges>\\s*<c:NWidgetChange Tag=\"c9\"", bareXaml);
        assertTrue(bareXaml.contains("<c:NMainWindow.WidgetAdded>"));
    }

    @Test
    void growColumnsComeFromTheChildrensGrowPolicy() {
        // Placing the panel itself sets its tag to g again and gives it a cell in the outer grid
        // that written builds.
        NGridPanel panel = place(new NGridPanel("g"), "g", 0, 0);
        panel.addChild(place(new NLabel(), "both", 0, 0, NLayoutInfo.SizePolicy.B));
        panel.addChild(place(new NLabel(), "horizontal", 0, 1, NLayoutInfo.SizePolicy.H));
        panel.addChild(place(new NLabel(), "vertical", 1, 3, NLayoutInfo.SizePolicy.V));
        NLabel wide = place(new NLabel(), "wide", 2, 4);
        wide.layoutInfo.columnSpan = 2;                   // spans count for no column
        panel.addChild(wide);
        // Policy N would give column 6 no growth of its own; its weight of 5 comes from the
        // panel's panelGrowColumns and panelGrowColumnsWeight.
        panel.addChild(place(new NLabel(), "weighted", 3, 6, NLayoutInfo.SizePolicy.N));
        panel.panelGrowColumns = new int[]{6};
        panel.panelGrowColumnsWeight = new int[]{5};      // the panel's own weight wins
        // Computes the grow arrays checked below from the children added so far.
        panel.computeGrowth();
        String xaml = written(panel);
        // Rows 0 to 3 give 4 rows, and the highest column used, 6, gives 7 columns.
        assertMatches("<c:NGridPanel Tag=\"g\" NRows=\"4\" NColumns=\"7\">", xaml);
        // Column by column: 0 holds B and 1 holds H, so each gets 1; 2 is empty; 3 holds only V; 4
        // and 5 are covered only by the span; 6 takes the panel's weight 5.
        assertMatches("<c:NGridPanel.GrowColumns>\\s*<x:Array[^>]*><x:Int32>1</x:Int32><x:Int32>1</x:Int32>"
                + "<x:Int32>0</x:Int32><x:Int32>0</x:Int32><x:Int32>0</x:Int32><x:Int32>0</x:Int32><x:Int32>5</x:Int32></x:Array>", xaml);
        // Four zeros, one per row, are expected here.
        assertMatches("<c:NGridPanel.GrowRows>\\s*<x:Array[^>]*>(<x:Int32>0</x:Int32>){4}</x:Array>", xaml);
    }

    @Test
    void deltasWriteOnlyTheirSetParts() {
        NTreeDelta whole = new NTreeDelta();
        whole.tree = new NTree("t");
        whole.addExpanded("lost");                        // a whole tree replaces the incremental lists
        NTreeDelta onlyBringIntoView = new NTreeDelta();
        onlyBringIntoView.bringIntoView = "n1";           // counts as empty
        // This change holds only that delta, and the assertion below expects the whole change to
        // be left out.
        NWidgetChange emptyTreeChange = change("skipped", "other", "tree", "delta");
        emptyTreeChange.treeChange = onlyBringIntoView;
        NTableDelta rows = new NTableDelta();
        // The rows delta is written with Column="-1" and FirstRowSelected="0" attributes, then its
        // Rows and CellUpdates members, as the pattern below expects.
        rows.setSelection(new int[]{0, 2}, 0);
        rows.addCellUpdate(new NTableCellUpdate());
        NTableDelta full = new NTableDelta();
        full.setContent(new NTableContent());
        // The choice column appears as an NTableChoiceColumn with Column="2" inside the full
        // delta's content.
        full.content.choiceData.add(new NTableChoiceColumn(2, 0));
        full.addCellUpdate(new NTableCellUpdate());       // dropped: full content replaces cell updates
        NWidgetChange tableChange = change("tbl", "other", "table", "delta");
        tableChange.tableDeltas.add(rows);
        tableChange.tableDeltas.add(full);
        CommandAnswer answer = new CommandAnswer();
        NMainWindow window = answer.getMainWindow("w");
        window.addTreeDelta(whole);
        window.setWidgetChanges(new NWidgetChange[]{emptyTreeChange, tableChange});
        String xaml = answer.toXAML(false);
        assertMatches("<c:NTreeDelta>\\s*<c:NTreeDelta.Tree>\\s*<c:NTree Tag=\"t\"", xaml);
        assertFalse(xaml.contains("lost"));
        assertFalse(xaml.contains("Tag=\"skipped\""), "an empty tree delta suppresses its change");
        assertMatches("<c:NTableDelta Column=\"-1\" FirstRowSelected=\"0\">\\s*<c:NTableDelta.Rows>.*?</c:NTableDelta.Rows>"
                + "\\s*<c:NTableDelta.CellUpdates>\\s*<c:NTableCellUpdate ", xaml);
        // The rows delta opens with attributes, so the attribute-free opening tag matches only the
        // full delta.
        String fullXaml = section(xaml, "<c:NTableDelta>", "</c:NTableDelta>");
        // The ^ anchors the match at the section's start, so Content has to be the full delta's
        // first member.
        assertMatches("^<c:NTableDelta>\\s*<c:NTableDelta.Content>\\s*<c:NTableContent>", fullXaml);
        assertFalse(fullXaml.contains("CellUpdates"), "full content replaces cell updates");
        assertTrue(fullXaml.contains("<c:NTableChoiceColumn Column=\"2\">"));
    }
}
