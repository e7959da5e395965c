/*
 * Builds CommandAnswer objects, writes them with toXAML and parses the text with
 * CommandAnswerXmlReader.readCommandAnswer, checking what the reader gives back. The first test
 * fills one answer with many kinds of data, round-trips it, and compares each part through
 * assertNDataEqual, which names the differing fields on failure. The second feeds hand-written
 * XAML, built by read and member, to pin down how the reader treats null and empty strings,
 * arrays, matrices, booleans, nested objects and long numbers. The third checks the exception
 * class or message fragment for input the reader cannot map to a class or field.
 */
package com.zentaria.communication.util;

import static org.junit.jupiter.api.Assertions.*;

import com.zentaria.communication.CommandAnswer;
import com.zentaria.communication.ndata.*;
import com.zentaria.communication.ndata.NLayoutInfo.SizePolicy;
import com.zentaria.util.classes.ParseData;
import com.zentaria.util.exceptions.FlException;
import com.zentaria.util.xml.BinaryAttachment;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/** The client's side of the protocol: an answer's XAML read back by CommandAnswerXmlReader. */
class CommandAnswerXmlReaderTest {

    @Test
    void answerWithEveryDataFamilyReadsBackAsWritten() throws Exception {
        // The command type and the CONFLICT answer are read back into the answer and commandType
        // fields, which are compared directly rather than through assertNDataEqual.
        CommandAnswer answer = new CommandAnswer(CommandAnswer.ServerCommand.GUI);
        answer.setServerAnswer(CommandAnswer.ServerAnswer.CONFLICT);
        NCodeFoldingRange range = new NCodeFoldingRange();
        range.startLine = 3; range.endLine = 9;
        answer.setCodeFoldingRanges(List.of(range));
        NAction open = new NAction("open");
        open.text = "Open"; open.accelerator = 79;
        answer.menu = new NMenu("file");
        answer.menu.items.add(open);

        // The window obtained here is later compared with back.mainWindows.get(0), so the
        // read-back answer must hold this window first in its list.
        NMainWindow window = answer.getMainWindow("{main}");
        NView view = new NView();
        view.viewTag = "settings"; view.verticalScrollOffset = 12.5;
        view.panel = new NGridPanel("panel");
        NTextArea notes = new NTextArea("notes");
        // Leading and trailing spaces, a newline, a tab and the XML characters < and & must all
        // come back unchanged, so the writer has to escape them and the reader has to keep
        // whitespace as it stands.
        notes.text = "  first line\n\tsecond <line> & more  ";
        NTable table = new NTable("table");
        table.content = new NTableContent();
        table.content.data = new String[][] {{"a", "1"}, {"b", "2"}};
        // The editable flags have the same 2 by 2 shape as the data, one flag per cell.
        table.content.editable = new boolean[][] {{false, true}, {false, true}};
        // Three widgets of different classes go into the same panel, so the reader has to recreate
        // each child with its own class.
        NWidget[] children = {notes, table, new NEditorRibbonAndToolbar("editor", new NEditorRibbon())};
        for (int i = 0; i < children.length; i++) {
            // The first layout argument is the loop index 0, 1 or 2, so the children's layouts
            // differ, and reading them back in another order would fail the comparison.
            children[i].layoutInfo = new NLayoutInfo(i, 0, 1, 1, SizePolicy.B, SizePolicy.H,
                    NLayoutInfo.HorizontalAlignment.F, NLayoutInfo.VerticalAlignment.C, 2, -1);
            view.panel.addChild(children[i]);
        }
        // Called only after every child has been added, so whatever it derives from the children
        // is already in the panel when the window is written and compared.
        view.panel.computeGrowth();
        window.addView(view);
        window.tree = new NTree("modelTree");
        // Several constructor arguments are null, so the tree item also checks that null members
        // stay null after reading.
        window.tree.children.add(new NTreeItem("root", "rootData", new NTreeBasicLabel("Model", "root", true, false),
                new NIcon("root", new String[0]), null, null, true, false, "node", null));
        NAddedTreeItem addedItem = new NAddedTreeItem();
        addedItem.tag = "mesh1"; addedItem.parent = "root"; addedItem.position = 1;
        NTreeDelta treeDelta = new NTreeDelta();
        treeDelta.addNewItem(addedItem);
        window.addTreeDelta(treeDelta);
        NTableCellUpdate update = new NTableCellUpdate();
        // The chained assignment sets both row and col to 1, which targets the cell holding "2" in
        // the table data with the new value "3".
        update.row = update.col = 1; update.value = "3";
        NTableDelta tableDelta = new NTableDelta();
        tableDelta.addCellUpdate(update);
        NWidgetChange tableChange = new NWidgetChange();
        // The chained assignment gives tag and type the same value, "table".
        tableChange.tag = tableChange.type = "table";
        tableChange.tableDeltas.add(tableDelta);
        NFormEditorWidget formWidget = new NFormEditorWidget();
        formWidget.entityPath = "form1/label"; formWidget.xpos = 10;
        NFormEditorDelta formDelta = new NFormEditorDelta();
        formDelta.zoomLevel = 100;
        formDelta.newWidgets.add(formWidget);
        NWidgetChange formChange = new NWidgetChange();
        formChange.tag = formChange.type = "form1";
        formChange.editorChange = formDelta;
        // The two changes carry different payloads, a table delta and a form editor delta, so both
        // kinds are written and read from one array.
        window.setWidgetChanges(new NWidgetChange[] {tableChange, formChange});
        window.dialogContent = new NDialogContent();
        // The dialog wraps the same view object that was added to the window, so that view's data
        // is written twice in the XAML.
        window.dialogContent.dialogView = new NDialogView(view);

        // The text after # is a message parameter. The cause's message contains <, which must be
        // escaped when written.
        FlException error = new FlException("Parameter_X_not_given#width");
        error.initCause(new IllegalStateException("bad <value>"));
        System.setProperty("zentaria.runningtest", "true"); // causes are converted only in test runs
        try {
            answer.setException(new NException(error, true));
        } finally {
            System.clearProperty("zentaria.runningtest");
        }
        // The URL contains ? and &, and the & must be escaped in the XAML and restored on reading.
        answer.setFileTransfer(new NDownloadStringFromUrl("https://host/get?a=1&b=2", 30));
        answer.setAPIReturnValue(new NAPIReturnValue(new byte[] {1, 2, 3, 4, 5}));
        // The matrices hold negative values, fractions and the small value 1e-9, so number
        // formatting must round-trip both exponent and plain notation.
        answer.setParseData(new NParseData(new ParseData(2, ParseData.ElementType.a, 0, null, 0, 0, null,
                new double[][] {{1.5, -2}, {0.25, 1e-9}}, new double[][] {{0, 1}, {-1, 0}})));

        CommandAnswer back = roundTrip(answer);

        assertEquals(CommandAnswer.ServerAnswer.CONFLICT, back.answer);
        assertEquals(CommandAnswer.ServerCommand.GUI, back.commandType);
        assertNDataEqual(range, back.codeFoldingRanges.get(0));
        assertNDataEqual(answer.menu, back.menu);
        assertNDataEqual(window, back.mainWindows.get(0));
        // The cause exists only because the property was set while the NException was built. It is
        // checked on its own, because an equality check would also pass if both causes were null.
        assertNotNull(back.exception.cause);
        assertNDataEqual(answer.exception, back.exception);
        assertNDataEqual(answer.fileTransfer, back.fileTransfer);
        assertNDataEqual(answer.parseData, back.parseData);
        // The return value's bytes travel as an attachment under the BinaryID the XAML names.
        assertNDataEqual(answer.aPIReturnValue, back.aPIReturnValue, "value");
        // Each attachment's data is stored on the read-back answer under the same ID, which is
        // what fills aPIReturnValue.value.
        for (BinaryAttachment attachment : answer.getBinarySerialization(false)) {
            back.storeBinaryData(attachment.getId(), attachment.a(1024));
        }
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5}, back.aPIReturnValue.value.array());

        CommandAnswer explorer = new CommandAnswer();
        // A second, nearly empty answer checks another file-transfer class, with backslashes and
        // braces in its path.
        explorer.setFileTransfer(new NShowInSystemExplorer("C:\\models\\{busbar}.mph"));
        assertNDataEqual(explorer.fileTransfer, roundTrip(explorer).fileTransfer);
    }

    @Test
    void readerRulesForStringsArraysAndMatrices() throws Exception {
        // read wraps these member elements in a CommandAnswer root that declares the c, s and x
        // prefixes.
        CommandAnswer back = read(
                member("DocRootData", "<s:String Null=\"True\"/><s:String/><s:String> x </s:String>")
                + member("RefreshDueToConflicts", "<s:String Null=\"True\"/>")
                + member("XTag", "")
                + member("CompilationProblems", "<x:Array Type=\"{x:Type s:String}\"><s:String>1</s:String>"
                        + "<s:String Null=\"True\"/></x:Array>")
                + member("IsGraphicsServer", "<x:Boolean>True</x:Boolean>")
                + member("TestData", "<c:NTestData><c:NTestData.ModelData><c:NModelData BooleanValue=\"True\">"
                        + "<c:NModelData.FloatArray><x:Array Type=\"{x:Type x:Single}\"><x:Single>0.5</x:Single>"
                        + "</x:Array></c:NModelData.FloatArray>"
                        + "</c:NModelData></c:NTestData.ModelData></c:NTestData>")
                + member("Notification", "<c:NNotification NotificationId=\"12345678901\"/>"));

        // Null="True" gives null, an empty element gives "", and the spaces around x are kept.
        assertArrayEquals(new String[] {null, "", " x "}, back.docRootData);
        // A single null item sets the field to null, not to an array holding null.
        assertNull(back.refreshDueToConflicts);
        // A member element with no content at all gives the empty string.
        assertEquals("", back.xTag);
        // compilationProblems receives one x:Array of strings and reads back as a matrix with that
        // array as its only row, the null item kept.
        assertArrayEquals(new String[][] {{"1", null}}, back.compilationProblems);
        assertTrue(back.isGraphicsServer);
        // The nested NTestData.ModelData element fills the modelData field. Its BooleanValue
        // attribute and its x:Single array become a Boolean and a float[].
        NModelData data = back.testData.modelData;
        assertEquals(Boolean.TRUE, data.booleanValue);
        assertArrayEquals(new float[] {0.5f}, data.floatArray);
        // 12345678901 is larger than the int maximum of 2147483647, so the reader must parse the
        // attribute as a long.
        assertEquals(12345678901L, back.notification.notificationId);
    }

    @Test
    void readerRejectsWhatItCannotPlace() {
        // Each case gives the reader one malformed piece of XAML. assertMessage accepts any
        // RuntimeException, so only the message fragment shows which check fired.
        assertThrows(ClassNotFoundException.class, () -> read(member("Menu", "<c:NNoSuchMenu/>")));
        assertMessage("Can resolve package", () -> read(member("Menu", "<c:Menu/>")));
        // A member element whose owner class, NMainWindow, is not the class of the element that
        // contains it.
        assertMessage("same as the owner's class", () -> read("<c:NMainWindow.Tag><s:String>w</s:String></c:NMainWindow.Tag>"));
        // A class element appears where a <class>.<member> element is expected.
        assertMessage("<class>.<member>", () -> read("<c:NMenu/>"));
        // A system string appears where a class element is expected.
        assertMessage("Expected class", () -> read("<s:String>x</s:String>"));
        assertThrows(NoSuchFieldException.class, () -> read(member("Colour", "<s:String>red</s:String>")));
        assertThrows(NoSuchFieldException.class,
                () -> CommandAnswerXmlReader.readCommandAnswer(new StringReader("<c:CommandAnswer Colour=\"red\"/>")));
        // The prefix y is not one of the known type prefixes.
        assertMessage("Unknown type", () -> read(member("XTag", "<y:String>x</y:String>")));
        assertMessage("Unknown system class", () -> read(member("XTag", "<s:Int32>1</s:Int32>")));
        // Arrays need a Type attribute in the {x:Type ...} form, naming a supported element type.
        // Each of these three cases breaks one of those rules.
        assertMessage("Failed to determine subtype", () -> read(member("DocRootData", "<x:Array/>")));
        assertMessage("Could not parse type", () -> read(member("DocRootData", "<x:Array Type=\"Int32\"/>")));
        assertMessage("not supported", () -> read(member("DocRootData", "<x:Array Type=\"{x:Type x:Char}\"/>")));
        // A null item inside an Int32 array reaches number parsing and fails there.
        assertThrows(NumberFormatException.class, () -> read(member("ParseData",
                "<c:NParseData><c:NParseData.IntArray><x:Array Type=\"{x:Type x:Int32}\"><s:String Null=\"True\"/>"
                + "</x:Array></c:NParseData.IntArray></c:NParseData>")));
        // An x:Boolean element without text has the wrong number of children.
        assertMessage("Unexpected number of children", () -> read(member("IsGraphicsServer", "<x:Boolean/>")));
        // An enum name that matches no constant is left a string, which the enum field refuses.
        assertThrows(IllegalArgumentException.class, () -> read(member("Answer", "<s:String>MAYBE</s:String>")));
    }

    private static CommandAnswer roundTrip(CommandAnswer answer) throws Exception {
        // The false argument to toXAML is the same one the other tests use to produce text for the
        // reader.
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
        // assertThrows with RuntimeException also accepts its subclasses, and the actual message
        // is shown when the fragment is missing.
        String message = assertThrows(RuntimeException.class, read).getMessage();
        assertTrue(message.contains(part), message);
    }

    /** isNDataEqual, naming the differing fields on failure. */
    private static void assertNDataEqual(NData expected, NData actual, String... ignored) {
        // getFields lists only public fields, including inherited ones, so only those can be named
        // in the failure message.
        List<String> names = Arrays.stream(expected.getClass().getFields()).map(Field::getName).toList();
        // The message supplier runs only on failure. For each field it compares with every other
        // field ignored, so a field is named only if that field alone differs. If two NAction
        // objects differ only in text, the message reads "NAction differs in [text]".
        assertTrue(NData.isNDataEqual(expected, actual, ignored), () -> expected.getClass().getSimpleName() + " differs in "
                + names.stream().filter(f -> !List.of(ignored).contains(f) && !NData.isNDataEqual(expected, actual,
                        names.stream().filter(g -> !g.equals(f)).toArray(String[]::new))).toList());
    }
}
