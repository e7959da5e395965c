/*
 * Sends an NFileDialog in a CommandAnswer as XAML and reads it back with CommandAnswerXmlReader.
 * It checks the attributes written, the order of the filters, and that each filter converts back
 * to a FileType matching the original on the three accessors compared.
 */
package com.zentaria.communication.ndata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zentaria.communication.CommandAnswer;
import com.zentaria.communication.util.CommandAnswerXmlReader;
import com.zentaria.util.classes.FileType;
import java.io.StringReader;
import java.util.List;
import org.junit.jupiter.api.Test;

class NFileTypeTest {
    /**
     * Two extensions make the joined ExtensionsString, with its "*." prefixes and ", " separators,
     * checkable.
     */
    private static final FileType TEXT = FileType.a("text", "Text", List.of("txt", "csv"), (s, ext) -> s + " files");
    private static final FileType ALL = FileType.a("all", "All", List.of("*"), (s, ext) -> s);

    private static void assertSameFileType(FileType expected, FileType actual) {
        // Compares accessor results, not identity, since the read-back type is a new object.
        assertEquals(expected.e(), actual.e());
        assertEquals(expected.d(false), actual.d(false));
        assertEquals(expected.b(), actual.b());
    }

    @Test
    void fileDialogListsItsFiltersInItsXaml() throws Exception {
        // The server shows the dialog in a main window; the client reads it back.
        NDialogContent content = new NDialogContent();
        // Null start location, two filters, and filter index 1.
        content.fileDialog = new NFileDialog("Open", null, "open", new FileType[] {TEXT, ALL}, 1);
        CommandAnswer answer = new CommandAnswer();
        answer.getMainWindow("main").dialogContent = content;
        String xaml = answer.toXAML(false);

        // A null start location is written as an empty string.
        assertTrue(xaml.contains("<c:NFileDialog Title=\"Open\" Operation=\"open\" StartLocation=\"\" FilterIndex=\"1\">"), xaml);
        assertTrue(xaml.contains("<c:NFileDialog.Filters>"), xaml);
        assertTrue(xaml.indexOf("Name=\"text\"") < xaml.indexOf("Name=\"all\""), xaml);
        assertTrue(xaml.contains("ExtensionsString=\"*.txt, *.csv\""), xaml);

        NFileDialog read = CommandAnswerXmlReader.readCommandAnswer(new StringReader(xaml))
                .mainWindows.get(0).dialogContent.fileDialog;
        assertEquals("Open", read.title);
        // The empty string written for null reads back as "", not null.
        assertEquals("", read.startLocation);
        assertEquals(1, read.filterIndex);
        assertEquals(2, read.filters.size());
        // The filters the client got are the server's file types, in order.
        assertSameFileType(TEXT, read.filters.get(0).toFileType());
        assertSameFileType(ALL, read.filters.get(1).toFileType());
    }
}
