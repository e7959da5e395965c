package com.zentaria.communication.util;

import static org.junit.jupiter.api.Assertions.*;

import com.zentaria.communication.ClientShutdownDecision;
import com.zentaria.communication.CommandAnswer;
import com.zentaria.communication.ndata.*;
import com.zentaria.communication.ndata.NLayoutInfo.SizePolicy;
import com.zentaria.util.classes.ParseData;
import com.zentaria.util.exceptions.FlException;
import com.zentaria.util.xml.BinaryAttachment;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/** The client's side of the protocol: an answer's XAML read back by CommandAnswerXmlReader. */
class CommandAnswerXmlReaderTest {

    @Test
    void answerWithEveryDataFamilyReadsBackAsWritten() throws Exception {
        CommandAnswer answer = new CommandAnswer(CommandAnswer.ServerCommand.GUI);
        answer.setServerAnswer(CommandAnswer.ServerAnswer.CONFLICT);
        answer.setSessionToken("s<&>\"1 ");
        answer.singleDesktop = answer.startDocumentationServer = true;
        answer.docRootData = new String[] {"/doc", "", null};
        answer.hasGUIData = false;
        answer.refreshDueToConflicts = new String[] {"geom1"};
        answer.setCompilationProblems(new String[][] {{"1", "error"}, {"7", "warning\nline 2"}});
        answer.setClientShutdownDecision(ClientShutdownDecision.LEAVE_SERVER_RUNNING);
        NCodeFoldingRange range = new NCodeFoldingRange();
        range.startLine = 3; range.endLine = 9;
        answer.setCodeFoldingRanges(new ArrayList<>(List.of(range)));
        answer.userName = "ann"; // toXAML leaves it out
        NMenuWithAction recent = new NMenuWithAction("recent");
        recent.action = action("last"); recent.forceSwitcher = true;
        answer.menu = menu("file", action("open"), recent);

        NMainWindow window = answer.getMainWindow("{main}");
        window.modelTag = "{}model1"; // a leading {} survives only behind the writer's {} prefix
        window.newModel = true; window.windowType = "MAIN";
        window.addView(view("settings"));
        window.ribbon = new NRibbon();
        NMenuSection section = new NMenuSection("mesh");
        section.text = "Mesh"; section.items.add(action("mesh1"));
        window.ribbon.addRibbonTab(menu("home", action("build"), section));
        window.ribbon.quickAccessToolbar = new NQat();
        NQatItem qatItem = new NQatItem();
        qatItem.menuItem = action("save"); qatItem.isAdded = true;
        window.ribbon.quickAccessToolbar.items = new ArrayList<>(List.of(qatItem));
        window.ribbon.quickAccessToolbar.customizeMenu = menu("customize", new NMenuSeparator("sep"));
        window.ribbon.applicationMenu = menu("app", action("exit"));
        window.tree = new NTree("modelTree");
        NTreeItem root = treeItem("root", "Model", true);
        root.addChild(treeItem("geom1", "Geometry 1", false));
        window.tree.children.add(root);
        window.tree.selection = new String[] {"geom1"};
        NTreeDelta treeDelta = new NTreeDelta();
        NAddedTreeItem addedItem = new NAddedTreeItem();
        addedItem.tag = "mesh1"; addedItem.parent = "root"; addedItem.position = 1;
        addedItem.label = new NTreeBasicLabel("Mesh 1", "mesh1", true, false);
        treeDelta.addNewItem(addedItem);
        treeDelta.addRemoveItem(new NRemovedTreeItem("root", 2));
        treeDelta.addMoveItem(new NMovedTreeItem("root", 0, 1));
        treeDelta.addExpanded("root"); treeDelta.addCollapsed("geom1"); treeDelta.addCollapsed("mesh1");
        treeDelta.bringIntoView = "mesh1";
        window.addTreeDelta(treeDelta);
        window.setWidgetChanges(new NWidgetChange[] {tableChange(), formEditorChange()});
        window.dialogContent = new NDialogContent();
        window.dialogContent.dialogView = new NDialogView(view("dialog"));
        NMessageDialog message = new NMessageDialog();
        message.title = "Note"; message.message = "Mesh is out of date.";
        window.dialogContent.pushDialog(message);

        FlException error = new FlException("Parameter_X_not_given#width");
        error.initCause(new IllegalStateException("bad <value>"));
        System.setProperty("zentaria.runningtest", "true"); // causes are converted only in test runs
        try {
            answer.setException(new NException(error, true));
        } finally {
            System.clearProperty("zentaria.runningtest");
        }
        answer.setFileTransfer(new NDownloadStringFromUrl("https://host/get?a=1&b=2", 30));
        answer.setAPIReturnValue(new NAPIReturnValue(new byte[] {1, 2, 3, 4, 5}));
        answer.setParseData(new NParseData(new ParseData(2, ParseData.ElementType.a, 0, null, 0, 0, null,
                new double[][] {{1.5, -2}, {0.25, 1e-9}}, new double[][] {{0, 1}, {-1, 0}})));

        CommandAnswer back = roundTrip(answer);

        assertEquals(CommandAnswer.ServerAnswer.CONFLICT, back.answer);
        assertEquals(CommandAnswer.ServerCommand.GUI, back.commandType);
        assertEquals("s<&>\"1 ", back.sessionToken);
        assertTrue(back.singleDesktop && back.startDocumentationServer && back.hasCodeFoldingRanges);
        assertArrayEquals(new String[] {"/doc", "", null}, back.docRootData);
        assertFalse(back.hasGUIData);
        assertArrayEquals(new String[] {"geom1"}, back.refreshDueToConflicts);
        assertArrayEquals(answer.compilationProblems, back.compilationProblems);
        assertEquals(ClientShutdownDecision.LEAVE_SERVER_RUNNING, back.getClientShutdownDecision());
        assertNull(back.userName);
        assertNDataEqual(range, back.codeFoldingRanges.get(0));
        assertEquals(1, back.codeFoldingRanges.size());
        assertNDataEqual(answer.menu, back.menu);

        assertEquals(1, back.mainWindows.size());
        NMainWindow windowBack = back.mainWindows.get(0);
        assertEquals("{main}", windowBack.tag);
        assertNDataEqual(window, windowBack, "dialogContent");
        // The pushed dialog is written under its class name, so it comes back in the typed member.
        assertNDataEqual(window.dialogContent, windowBack.dialogContent, "dialog", "messageDialog");
        assertNull(windowBack.dialogContent.dialog);
        assertNDataEqual(message, windowBack.dialogContent.messageDialog);

        assertEquals("java.lang.IllegalStateException: bad <value>", back.exception.cause.message);
        assertNDataEqual(answer.exception, back.exception);
        assertNDataEqual(answer.fileTransfer, back.fileTransfer);
        assertNDataEqual(answer.parseData, back.parseData);
        // The return value's bytes travel as an attachment under the BinaryID the XAML names.
        assertNDataEqual(answer.aPIReturnValue, back.aPIReturnValue, "value");
        assertNull(back.aPIReturnValue.value);
        for (BinaryAttachment attachment : answer.getBinarySerialization(false)) {
            back.storeBinaryData(attachment.getId(), attachment.a(1024));
        }
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5}, back.aPIReturnValue.value.array());

        CommandAnswer explorer = new CommandAnswer();
        explorer.setFileTransfer(new NShowInSystemExplorer("C:\\models\\{busbar}.mph"));
        assertNDataEqual(explorer.fileTransfer, roundTrip(explorer).fileTransfer);
    }

    @Test
    void readerRulesForStringsArraysListsAndMatrices() throws Exception {
        CommandAnswer back = read(
                member("DocRootData", "<s:String Null=\"True\"/><s:String/><s:String> x </s:String>")
                + member("RefreshDueToConflicts", "<s:String>only</s:String>")
                + member("SessionToken", "<s:String Null=\"True\"/>")
                + member("XTag", "")
                + member("CompilationProblems", "<x:Array Type=\"{x:Type s:String}\"><s:String>1</s:String>"
                        + "<s:String Null=\"True\"/></x:Array>")
                + member("IsGraphicsServer", "<x:Boolean>True</x:Boolean>")
                + member("MainWindows", "<c:NMainWindow Tag=\"{}{w}\" ModelTag=\"a{}b\" NewModel=\"true\">"
                        + "<c:NMainWindow.TreeDelta><c:NTreeDelta BringIntoView=\"{}\"><c:NTreeDelta.Expanded>"
                        + "<s:String>n1</s:String></c:NTreeDelta.Expanded></c:NTreeDelta></c:NMainWindow.TreeDelta>"
                        + "</c:NMainWindow>")
                + member("ParseData", "<c:NParseData Type=\"DOUBLEMATRIX\"><c:NParseData.Double2DArray>"
                        + "<x:Array Type=\"{x:Type x:Double}\"><x:Double>1.5</x:Double></x:Array>"
                        + "<x:Array Type=\"{x:Type x:Double}\"/></c:NParseData.Double2DArray>"
                        + "<c:NParseData.IntArray><x:Array Type=\"{x:Type x:Int32}\"><x:Int32>-4</x:Int32>"
                        + "</x:Array></c:NParseData.IntArray></c:NParseData>")
                + member("TestData", "<c:NTestData><c:NTestData.ModelData><c:NModelData IntegerValue=\"7\" "
                        + "DoubleValue=\"2.5\" BooleanValue=\"True\"><c:NModelData.FloatArray><x:Array "
                        + "Type=\"{x:Type x:Single}\"><x:Single>0.5</x:Single></x:Array></c:NModelData.FloatArray>"
                        + "</c:NModelData></c:NTestData.ModelData></c:NTestData>")
                + member("Notification", "<c:NNotification NotificationId=\"12345678901\"/>"));

        assertArrayEquals(new String[] {null, "", " x "}, back.docRootData);
        assertArrayEquals(new String[] {"only"}, back.refreshDueToConflicts);
        assertNull(back.sessionToken);
        assertEquals("", back.xTag);
        assertArrayEquals(new String[][] {{"1", null}}, back.compilationProblems);
        assertTrue(back.isGraphicsServer);
        assertEquals(1, back.mainWindows.size());
        NMainWindow window = back.mainWindows.get(0);
        assertEquals(List.of("{w}", "a{}b"), List.of(window.tag, window.modelTag));
        assertTrue(window.newModel);
        assertEquals("", window.treeDelta.get(0).bringIntoView);
        assertEquals(List.of("n1"), window.treeDelta.get(0).expanded);
        assertArrayEquals(new double[][] {{1.5}, {}}, back.parseData.double2DArray);
        assertArrayEquals(new int[] {-4}, back.parseData.intArray);
        NModelData data = back.testData.modelData;
        assertEquals(List.of(7, 2.5, true), Arrays.asList(data.integerValue, data.doubleValue, data.booleanValue));
        assertArrayEquals(new float[] {0.5f}, data.floatArray);
        assertEquals(12345678901L, back.notification.notificationId);

        // A single null item sets the field to null, not to an array holding null.
        CommandAnswer treeAnswer = new CommandAnswer();
        treeAnswer.getMainWindow("w").tree = new NTree("t");
        treeAnswer.mainWindows.get(0).tree.selection = new String[] {null};
        assertNull(roundTrip(treeAnswer).mainWindows.get(0).tree.selection);
    }

    @Test
    void readerRejectsWhatItCannotPlace() {
        assertThrows(ClassNotFoundException.class, () -> read(member("Menu", "<c:NNoSuchMenu/>")));
        assertMessage("Can resolve package", () -> read(member("Menu", "<c:Menu/>")));
        assertMessage("same as the owner's class", () -> read("<c:NMainWindow.Tag><s:String>w</s:String></c:NMainWindow.Tag>"));
        assertMessage("<class>.<member>", () -> read("<c:NMenu/>"));
        assertMessage("Expected class", () -> read("<s:String>x</s:String>"));
        assertThrows(NoSuchFieldException.class, () -> read(member("Colour", "<s:String>red</s:String>")));
        assertThrows(NoSuchFieldException.class,
                () -> CommandAnswerXmlReader.readCommandAnswer(new StringReader("<c:CommandAnswer Colour=\"red\"/>")));
        assertMessage("Unknown type", () -> read(member("XTag", "<y:String>x</y:String>")));
        assertMessage("Unknown system class", () -> read(member("XTag", "<s:Int32>1</s:Int32>")));
        assertMessage("Failed to determine subtype", () -> read(member("DocRootData", "<x:Array/>")));
        assertMessage("Could not parse type", () -> read(member("DocRootData", "<x:Array Type=\"Int32\"/>")));
        assertMessage("not supported", () -> read(member("DocRootData", "<x:Array Type=\"{x:Type x:Char}\"/>")));
        assertThrows(NumberFormatException.class, () -> read(member("ParseData",
                "<c:NParseData><c:NParseData.IntArray><x:Array Type=\"{x:Type x:Int32}\"><s:String Null=\"True\"/>"
                + "</x:Array></c:NParseData.IntArray></c:NParseData>")));
        assertMessage("Unexpected number of children", () -> read(member("IsGraphicsServer", "<x:Boolean/>")));
        // An enum name that matches no constant is left a string, which the enum field refuses.
        assertThrows(IllegalArgumentException.class, () -> read(member("Answer", "<s:String>MAYBE</s:String>")));
    }

    private static CommandAnswer roundTrip(CommandAnswer answer) throws Exception {
        return CommandAnswerXmlReader.readCommandAnswer(new StringReader(answer.toXAML(false)));
    }

    private static CommandAnswer read(String members) throws Exception {
        return CommandAnswerXmlReader.readCommandAnswer(new StringReader(
                "<c:CommandAnswer xmlns:c=\"c\" xmlns:s=\"s\" xmlns:x=\"x\">" + members + "</c:CommandAnswer>"));
    }

    private static String member(String name, String content) {
        return "<c:CommandAnswer." + name + ">" + content + "</c:CommandAnswer." + name + ">";
    }

    private static void assertMessage(String part, Executable read) {
        String message = assertThrows(RuntimeException.class, read).getMessage();
        assertTrue(message.contains(part), message);
    }

    /** isNDataEqual, naming the differing fields on failure. */
    private static void assertNDataEqual(NData expected, NData actual, String... ignored) {
        List<String> names = Arrays.stream(expected.getClass().getFields()).map(Field::getName).toList();
        assertTrue(NData.isNDataEqual(expected, actual, ignored), () -> expected.getClass().getSimpleName() + " differs in "
                + names.stream().filter(f -> !List.of(ignored).contains(f) && !NData.isNDataEqual(expected, actual,
                        names.stream().filter(g -> !g.equals(f)).toArray(String[]::new))).toList());
    }

    private static NView view(String tag) {
        NView view = new NView();
        view.viewContainer = "main"; view.viewTag = tag; view.text = "Settings\n\t& more";
        view.verticalScrollOffset = 12.5; view.dialogWidth = 400; view.runPostShow = true;
        view.toolBar = new NViewToolbar();
        view.toolBar.menu = menu("toolbar", action("run"));
        view.toolBarStack = new String[] {"toolbar"};
        view.panel = new NGridPanel("panel");
        view.panel.title = "Geometry"; view.panel.fixedColumns = new int[][] {{0, 120}};
        NLabel label = new NLabel("label");
        label.text = "Width:";
        NTextField field = new NTextField("width");
        field.text = "0.5 [m]"; field.keys = new int[] {13};
        NPushButton button = new NPushButton("apply");
        button.mouseEvents = new String[] {"click", "double"};
        NTextArea notes = new NTextArea("notes");
        notes.text = "  first line\n\tsecond <line> & more  ";
        NTable table = new NTable("table");
        table.columns.add(new NTableColumn());
        table.columns.get(0).header = "Value";
        table.content = new NTableContent();
        table.content.data = new String[][] {{"a", "1"}, {"b", "2"}};
        table.content.editable = new boolean[][] {{false, true}, {false, true}};
        NTableChoiceColumn choice = new NTableChoiceColumn();
        choice.column = 1; choice.values = new String[] {"1", "2"}; choice.descriptions = new String[] {"one", "two"};
        table.content.choiceData.add(choice);
        table.selection = new int[] {1};
        NEditorRibbon editorRibbon = new NEditorRibbon();
        NFormEditorWidget editorTab = new NFormEditorWidget();
        editorTab.entityPath = "form1";
        editorRibbon.editorTabs.add(editorTab);
        NWidget[] children = {label, field, button, notes, table, new NEditorRibbonAndToolbar("editor", editorRibbon)};
        for (int i = 0; i < children.length; i++) {
            children[i].layoutInfo = new NLayoutInfo(i, i % 2, 1, 1, SizePolicy.B, SizePolicy.H,
                    NLayoutInfo.HorizontalAlignment.F, NLayoutInfo.VerticalAlignment.C, 2, -1);
            view.panel.addChild(children[i]);
        }
        view.panel.computeGrowth();
        return view;
    }

    private static NWidgetChange tableChange() {
        NTableDelta delta = new NTableDelta();
        delta.setSelection(new int[] {0, 1}, 0);
        NTableCellUpdate update = new NTableCellUpdate();
        update.row = update.col = 1; update.value = "3";
        delta.addCellUpdate(update);
        NTableRowOrColumn row = new NTableRowOrColumn();
        row.data = new String[] {"c", "4"}; row.editable = new boolean[] {false, true}; row.index = 2;
        delta.addRow(row);
        delta.setRemovedRows(new int[] {0});
        NWidgetChange change = new NWidgetChange();
        change.tag = change.type = "table";
        change.tableDeltas.add(delta);
        return change;
    }

    private static NWidgetChange formEditorChange() {
        NFormEditorDelta delta = new NFormEditorDelta();
        delta.zoomLevel = 100; delta.bgChanged = true; delta.bgImage = "grid.png";
        delta.removedWidgets = new String[] {"old"}; delta.selectedRows = new int[] {0};
        NFormEditorWidgetDeltaArray deltas = new NFormEditorWidgetDeltaArray();
        deltas.entityPath = "form1"; deltas.width = 300;
        NFormEditorWidgetDelta added = new NFormEditorWidgetDelta();
        added.path = new String[] {"form1", "panel"}; added.added = new NLabel("new");
        added.wrapperGrowColumns = new int[] {0, 1};
        deltas.deltas.add(added);
        delta.widgetDeltas.add(deltas);
        NFormEditorWidget widget = new NFormEditorWidget();
        widget.entityPath = "form1/label"; widget.xpos = 10; widget.selected = true;
        delta.newWidgets.add(widget);
        NWidgetChange change = new NWidgetChange();
        change.tag = change.type = "form1";
        change.editorChange = delta;
        return change;
    }

    private static NMenu menu(String tag, NMenuItem... items) {
        NMenu menu = new NMenu(tag);
        menu.text = tag.toUpperCase();
        menu.items.addAll(Arrays.asList(items));
        return menu;
    }

    private static NAction action(String tag) {
        NAction action = new NAction(tag);
        action.text = "Do " + tag; action.type = "PUSH"; action.accelerator = 79;
        action.icon = new NIcon(tag + ".png", new String[] {"warning"});
        action.matchTerms = new String[] {tag};
        return action;
    }

    private static NTreeItem treeItem(String tag, String text, boolean expanded) {
        return new NTreeItem(tag, tag + "Data", new NTreeBasicLabel(text, tag, true, false),
                new NIcon(tag, new String[0]), null, null, expanded, false, "node", null);
    }
}
