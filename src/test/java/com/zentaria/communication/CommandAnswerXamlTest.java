package com.zentaria.communication;

import com.zentaria.communication.ndata.*;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

import javax.xml.parsers.DocumentBuilderFactory;
import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import static org.junit.jupiter.api.Assertions.*;

/** CommandAnswer composed through its setters and the ndata composing calls, written as XAML. */
class CommandAnswerXamlTest {

    private static <W extends NWidget> W place(W widget, String tag, int row, int column) {
        return place(widget, tag, row, column, NLayoutInfo.SizePolicy.H);
    }

    private static <W extends NWidget> W place(W widget, String tag, int row, int column, NLayoutInfo.SizePolicy grow) {
        widget.tag = tag;
        widget.layoutInfo = new NLayoutInfo(row, column, 1, 1, NLayoutInfo.SizePolicy.H, grow,
                NLayoutInfo.HorizontalAlignment.L, NLayoutInfo.VerticalAlignment.T, -1, -1);
        return widget;
    }

    /** XAML of an answer whose one window holds a view with a grid panel of the given widgets. */
    private static String written(NWidget... widgets) {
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

    private static void assertMatches(String regex, String xaml) {
        assertTrue(Pattern.compile(regex, Pattern.DOTALL).matcher(xaml).find(), "no match for " + regex);
    }

    /** The text of the first element that starts with the given opening, up to its closing tag. */
    private static String section(String xaml, String opening, String closing) {
        int start = xaml.indexOf(opening);
        assertTrue(start >= 0, "missing " + opening);
        return xaml.substring(start, xaml.indexOf(closing, start));
    }

    private static Document parse(String xaml) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        return f.newDocumentBuilder().parse(new ByteArrayInputStream(xaml.getBytes(StandardCharsets.UTF_8)));
    }

    /** The answer of the issue: simple values, one window with a view, a menu, a dialog and an exception. */
    @Test
    void composedAnswerIsWrittenAsXaml() throws Exception {
        CommandAnswer answer = new CommandAnswer(CommandAnswer.ServerCommand.GUI);
        answer.setSessionToken("tok-1");
        answer.singleDesktop = true;
        answer.hasGUIData = false;
        answer.setClientShutdownDecision(ClientShutdownDecision.LEAVE_SERVER_RUNNING);
        answer.setConflictingChanges(new CommandAnswer.ConflictChange(CommandAnswer.ConflictChangeType.EVERYTHING, 2));
        answer.setConflictingChanges(new NConflict(CommandAnswer.ConflictChangeType.EVERYTHING, 42));
        answer.setCodeFoldingRanges(new ArrayList<>(List.of(new NCodeFoldingRange())));
        answer.codeFoldingRanges.get(0).startLine = 3;
        answer.codeFoldingRanges.get(0).endLine = 9;
        answer.setException(new NException(new IllegalStateException("bad <state>"), false));

        NMainWindow window = answer.getMainWindow("win1");
        assertSame(window, answer.getMainWindow("win1"));
        NView view = new NView();
        view.viewContainer = "main";
        view.viewTag = "v1";
        view.text = "Main view";
        view.panel = new NGridPanel("grid");
        NLabel label = place(new NLabel(), "lbl", 0, 0);
        label.text = "Name & value";
        NTextField field = place(new NTextField(), "fld", 0, 1);
        field.text = "42";
        NPushButton button = place(new NPushButton(), "btn", 1, 0);
        button.text = "Apply";
        NTable table = place(new NTable(), "tbl", 2, 0);
        table.columns.add(new NTableColumn());
        table.columns.get(0).header = "X";
        table.content = new NTableContent();
        table.content.data = new String[][]{{"1", "2"}};
        NTree tree = place(new NTree(), "tree", 3, 0);
        tree.children.add(new NTreeItem("n1", "d1", new NTreeBasicLabel("Node 1", true, false), null, null, null, false, false, null, null));
        NCardPanel cards = place(new NCardPanel(), "cards", 4, 0);
        cards.cards.add(place(new NLabel(), "card1", 0, 0));
        view.panel.children.addAll(List.of(label, field, button, table, tree, cards));
        view.addNWidgetBinaryData(new NWidgetBinaryData(7, ByteBuffer.wrap(new byte[]{1, 2, 3})));
        window.addView(view);
        window.takeViewWidgetBinaryData(view);
        window.dialogContent = new NDialogContent();
        NMessageDialog dialog = new NMessageDialog();
        dialog.title = "Note";
        dialog.message = "Saved";
        window.dialogContent.pushDialog(dialog);
        window.addTreeDelta(new NTreeDelta());
        window.treeDelta.get(0).addExpanded("n1");

        NMenu menu = new NMenu("file");
        menu.text = "File";
        menu.items.add(new NMenuSeparator("sep"));
        answer.menu = menu;
        answer.pack();
        String xaml = answer.toXAML(false);
        parse(xaml); // well-formed XML

        assertTrue(xaml.startsWith("<c:CommandAnswer xmlns:c="), "root element");
        String[][] simpleValues = {{"Answer", "SUCCESS"}, {"CommandType", "GUI"}, {"SessionToken", "tok-1"}, {"SingleDesktop", "True"},
                {"HasGUIData", "False"}, {"ShutdownDecision", "LEAVE_SERVER_RUNNING"}, {"HasCodeFoldingRanges", "True"}};
        for (String[] value : simpleValues) {
            assertMatches("<c:CommandAnswer." + value[0] + ">\\s*<s:String>" + value[1] + "</s:String>", xaml);
        }
        assertMatches("<c:CommandAnswer.CodeFoldingRanges>\\s*<c:NCodeFoldingRange StartLine=\"3\" EndLine=\"9\"/>", xaml);
        assertMatches("<c:CommandAnswer.Conflicts>\\s*<c:NConflict ConflictType=\"EVERYTHING\" ModelID=\"42\"/>", xaml);
        assertFalse(xaml.contains("ConflictChanges"), "ConflictChange is not serializable");
        assertMatches("<c:CommandAnswer.Exception>\\s*<c:NException Message=\"java.lang.IllegalStateException: bad &lt;state&gt;\""
                + " ZentariaError=\"False\" HasLogFile=\"False\" OutOfMemory=\"False\">\\s*<c:NException.MessageList>", xaml);
        assertMatches("<c:NException.StackTrace>\\s*<c:NStackTraceElement ", xaml);
        assertMatches("<c:CommandAnswer.Menu>\\s*<c:NMenu Tag=\"file\"[^>]* Text=\"File\"[^>]*>\\s*<c:NMenu.Items>\\s*"
                + "<c:NMenuSeparator Tag=\"sep\">", xaml);

        // one window, holding the view, the dialog, the tree delta and the view's binary data
        assertEquals(1, xaml.split("<c:NMainWindow ").length - 1);
        assertMatches("<c:CommandAnswer.MainWindows>\\s*<c:NMainWindow Tag=\"win1\" SecondaryWindow=\"False\">", xaml);
        assertMatches("<c:NMainWindow.Views>\\s*<c:NView ViewContainer=\"main\" ViewTag=\"v1\" Text=\"Main view\"[^>]*>"
                + "\\s*<c:NView.Panel>\\s*<c:NGridPanel Tag=\"grid\" NRows=\"5\" NColumns=\"2\">\\s*<c:NGridPanel.Children>", xaml);
        assertMatches("<c:NLabel Tag=\"lbl\" Text=\"Name &amp; value\">\\s*<c:NLabel.LayoutInfo>\\s*"
                + "<c:NLayoutInfo Row=\"0\" Column=\"0\"/>\\s*</c:NLabel.LayoutInfo>\\s*<c:NLabel.Appearance>", xaml);
        assertMatches("<c:NTextField Tag=\"fld\" Text=\"42\" Width=\"0\">", xaml);
        assertMatches("<c:NPushButton Tag=\"btn\" Text=\"Apply\">", xaml);
        assertMatches("<c:NTable Tag=\"tbl\"[^>]*>.*?<c:NTable.Columns>\\s*<c:NTableColumn Header=\"X\".*?<c:NTable.Content>\\s*"
                + "<c:NTableContent>\\s*<c:NTableContent.Data>\\s*<x:Array Type=\"\\{x:Type s:String\\}\">"
                + "<s:String>1</s:String><s:String>2</s:String></x:Array>", xaml);
        assertMatches("<c:NTree Tag=\"tree\"[^>]*>.*?<c:NTree.Children>\\s*<c:NTreeItem Tag=\"n1\" DataTag=\"d1\" Expanded=\"False\" "
                + "Unloaded=\"False\">\\s*<c:NTreeItem.Label>\\s*<c:NTreeBasicLabel Enabled=\"True\" MainText=\"Node 1\"", xaml);
        assertMatches("<c:NCardPanel Tag=\"cards\">.*?<c:NCardPanel.Cards>\\s*<c:NLabel Tag=\"card1\"", xaml);
        assertMatches("<c:NMainWindow.WidgetBinaryData>\\s*<c:NWidgetBinaryData WidgetBinaryID=\"7\" BinaryID=\"1\">", xaml);
        assertMatches("<c:NMainWindow.DialogContent>\\s*<c:NDialogContent>\\s*<c:NDialogContent.MessageDialog>\\s*"
                + "<c:NMessageDialog Title=\"Note\" Message=\"Saved\"/>", xaml);
        assertMatches("<c:NMainWindow.TreeDelta>\\s*<c:NTreeDelta>\\s*<c:NTreeDelta.Expanded>\\s*<s:String>n1</s:String>", xaml);
        assertEquals(1, answer.getBinarySerialization(false).size());

        assertFalse(view.hasModelTree());
        cards.cards.add(place(new NModelTree(), "model", 1, 0));
        assertTrue(view.hasModelTree(), "a model tree inside a card");
    }

    @Test
    void valuesAtTheirDefaultsAndNullMembersAreLeftOut() {
        String empty = new CommandAnswer().toXAML(false);
        assertMatches("<c:CommandAnswer.Answer>\\s*<s:String>SUCCESS</s:String>", empty);
        for (String name : new String[]{"CommandType", "SessionToken", "SingleDesktop", "HasGUIData", "ShutdownDecision",
                "HasCodeFoldingRanges", "CompilationProblems", "MainWindows", "Exception"}) {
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
        NTextField field = place(new NTextField(), "f", 0, 1);
        NTree tree = place(new NTree(), "t", 0, 2);
        NTreeItem item = new NTreeItem();
        item.tag = "i";
        tree.children.add(item);                          // label left null
        NTable table = place(new NTable(), "tb", 0, 3);
        table.content = new NTableContent();              // editable left null
        NLabel braces = place(new NLabel(), "{x}", 1, 0, NLayoutInfo.SizePolicy.B);
        braces.text = "{Binding Path}";
        xaml = written(button, field, tree, table, braces);
        assertMatches("<c:NPushButton Tag=\"b\">", xaml);                   // Type NORMAL and null Style left out
        assertMatches("<c:NTextField Tag=\"f\" Width=\"0\">", xaml);        // null Text, Hint left out
        assertMatches("<c:NTreeItem Tag=\"i\" Expanded=\"False\" Unloaded=\"False\">\\s*<c:NTreeItem.Children>", xaml);
        assertFalse(xaml.contains("NTreeItem.Label"));
        assertFalse(xaml.contains("NTableContent.Editable"));
        assertMatches("<c:NLabel Tag=\"\\{\\}\\{x\\}\" Text=\"\\{\\}\\{Binding Path\\}\">\\s*<c:NLabel.LayoutInfo>\\s*"
                + "<c:NLayoutInfo Row=\"1\" Column=\"0\" Grow=\"B\"/>", xaml);
        assertFalse(xaml.contains("GrowColumns"), "growth not computed: null arrays left out");
    }

    @Test
    void textAreaKeepsItsRawText() throws Exception {
        NTextArea area = place(new NTextArea(), "ta", 0, 0);
        area.text = "  first line\n\tsecond <b>&amp; \"q\"\n";
        String xaml = written(area);
        assertTrue(xaml.contains("<c:NTextArea.Text xml:space=\"preserve\">  first line\n\tsecond &lt;b&gt;&amp;amp; \"q\"\n"
                + "</c:NTextArea.Text>"), "raw text member");
        Document doc = parse(xaml);
        assertEquals(area.text, doc.getElementsByTagNameNS("*", "NTextArea.Text").item(0).getTextContent());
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
        window.widgetAdded = new NWidgetAdded("v", "main", new NCardPanel());
        NWidgetChange otherDialog = change("c6", "dialog", "text", "value"), sameDialog = change("c7", "dialog", "text", "value");
        otherDialog.viewTag = "d2";
        sameDialog.viewTag = "d1";
        window.setWidgetChanges(new NWidgetChange[]{change("c1", "main", "text", "value"), change("c2", "main", "VIEW", "x"),
                change("c3", "main", "text", "FOCUS"), change("c4", "other", "text", "value"), null, otherDialog, sameDialog});
        answer.pack();
        String xaml = answer.toXAML(false);
        for (String kept : new String[]{"c2", "c3", "c4", "c6"}) {
            assertMatches("<c:NWidgetChange Tag=\"" + kept + "\"", xaml);
        }
        assertFalse(xaml.contains("Tag=\"c1\""), "change of an included view");
        assertFalse(xaml.contains("Tag=\"c7\""), "change of the included dialog");
        assertFalse(xaml.contains("NMainWindow.WidgetAdded"));
        assertMatches("<c:NDialogContent.DialogView>\\s*<c:NDialogView>\\s*<c:NDialogView.View>\\s*<c:NView ViewContainer=\"dialog\"", xaml);

        // all stripped: no WidgetChanges member; no view and no dialog: nothing stripped
        NMainWindow only = answer.getMainWindow("w2");
        only.addView(view);
        only.setWidgetChanges(new NWidgetChange[]{change("c8", "main", "text", "value")});
        NMainWindow bare = answer.getMainWindow("w3");
        bare.widgetAdded = new NWidgetAdded("v", "main", new NCardPanel());
        bare.setWidgetChanges(new NWidgetChange[]{change("c9", "main", "text", "value")});
        answer.pack();
        xaml = answer.toXAML(false);
        assertFalse(xaml.contains("Tag=\"c8\""));
        assertFalse(section(xaml, "<c:NMainWindow Tag=\"w2\"", "</c:NMainWindow>").contains("WidgetChanges"));
        String bareXaml = section(xaml, "<c:NMainWindow Tag=\"w3\"", "</c:NMainWindow>");
        assertMatches("<c:NMainWindow.WidgetChanges>\\s*<c:NWidgetChange Tag=\"c9\"", bareXaml);
        assertTrue(bareXaml.contains("<c:NMainWindow.WidgetAdded>"));
    }

    @Test
    void growColumnsComeFromTheChildrensGrowPolicy() {
        NGridPanel panel = place(new NGridPanel("g"), "g", 0, 0);
        panel.addChild(place(new NLabel(), "both", 0, 0, NLayoutInfo.SizePolicy.B));
        panel.addChild(place(new NLabel(), "horizontal", 0, 1, NLayoutInfo.SizePolicy.H));
        panel.addChild(place(new NLabel(), "none", 0, 2, NLayoutInfo.SizePolicy.N));
        panel.addChild(place(new NLabel(), "vertical", 1, 3, NLayoutInfo.SizePolicy.V));
        NLabel wide = place(new NLabel(), "wide", 2, 4);
        wide.layoutInfo.columnSpan = 2;                   // spans count for no column
        panel.addChild(wide);
        panel.addChild(place(new NLabel(), "weighted", 3, 6, NLayoutInfo.SizePolicy.N));
        panel.panelGrowColumns = new int[]{6};
        panel.panelGrowColumnsWeight = new int[]{5};      // the panel's own weight wins
        panel.computeGrowth();
        String xaml = written(panel);
        assertMatches("<c:NGridPanel Tag=\"g\" NRows=\"4\" NColumns=\"7\">", xaml);
        assertMatches("<c:NGridPanel.GrowColumns>\\s*<x:Array Type=\"\\{x:Type x:Int32\\}\"><x:Int32>1</x:Int32><x:Int32>1</x:Int32>"
                + "<x:Int32>0</x:Int32><x:Int32>0</x:Int32><x:Int32>0</x:Int32><x:Int32>0</x:Int32><x:Int32>5</x:Int32></x:Array>", xaml);
        assertMatches("<c:NGridPanel.GrowRows>\\s*<x:Array Type=\"\\{x:Type x:Int32\\}\">(<x:Int32>0</x:Int32>){4}</x:Array>", xaml);
    }

    @Test
    void deltasWriteOnlyTheirSetParts() {
        NTreeDelta whole = new NTreeDelta();
        whole.tree = new NTree("t");
        whole.addExpanded("lost");                        // a whole tree replaces the incremental lists
        NTreeDelta onlyBringIntoView = new NTreeDelta();
        onlyBringIntoView.bringIntoView = "n1";           // counts as empty
        NWidgetChange emptyTreeChange = change("skipped", "other", "tree", "delta");
        emptyTreeChange.treeChange = onlyBringIntoView;
        NTableDelta rows = new NTableDelta();
        rows.setSelection(new int[]{0, 2}, 0);
        rows.addCellUpdate(new NTableCellUpdate());
        NTableDelta full = new NTableDelta();
        full.setContent(new NTableContent());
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
        assertMatches("<c:NTableDelta Column=\"-1\" FirstRowSelected=\"0\">\\s*<c:NTableDelta.Rows>\\s*"
                + "<x:Array Type=\"\\{x:Type x:Int32\\}\"><x:Int32>0</x:Int32><x:Int32>2</x:Int32></x:Array>\\s*</c:NTableDelta.Rows>"
                + "\\s*<c:NTableDelta.CellUpdates>\\s*<c:NTableCellUpdate Row=\"0\" Col=\"0\"", xaml);
        String fullXaml = section(xaml, "<c:NTableDelta>", "</c:NTableDelta>");
        assertMatches("^<c:NTableDelta>\\s*<c:NTableDelta.Content>\\s*<c:NTableContent>", fullXaml);
        assertFalse(fullXaml.contains("CellUpdates"), "full content replaces cell updates");
    }
}
