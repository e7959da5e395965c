/*
 * Checks CommandInput in two ways: commands parsed from zentaria XML, where each parameter is an
 * element of <v> values, and commands built in code with setParameter. The tests cover typed
 * getters for scalars, arrays, matrices and cubes, the root attributes and channel flags, and how
 * names are matched. Failures are checked as FlException message keys or as
 * IllegalArgumentException, NumberFormatException and NullPointerException.
 */
package com.zentaria.communication;

import static org.junit.jupiter.api.Assertions.*;

import com.zentaria.communication.CommandInput.CommandType;
import com.zentaria.util.exceptions.FlException;

import java.util.Locale;

import org.junit.jupiter.api.Test;

class CommandInputTest {

    private static String command(String attributes, String body) {
        return "<zentaria " + attributes + ">" + body + "</zentaria>";
    }

    /**
     * Each value goes in its own <v> element, and a null value becomes an empty <v/>.
     */
    private static String param(String name, String... values) {
        StringBuilder b = new StringBuilder("\n  <" + name + ">");
        for (String v : values)
            b.append("\n    ").append(v == null ? "<v/>" : "<v>" + v + "</v>");
        return b.append("\n  </").append(name).append(">").toString();
    }

    private static void assertFl(String message, Runnable r) {
        FlException e = assertThrows(FlException.class, r::run);
        // The non-stripped message is a key, followed for parameter errors by # and the
        // parameter's name, as the assertions show.
        assertEquals(message, e.getMessageNonStripped());
    }

    @Test
    void commandXmlIsReadBack() {
        // A matrix lists its row count, then each row's length (-1 for a null row), then all
        // entries in row order: matrix has 3 rows of lengths 2, -1 and 0, then x and y. The cube
        // is read plane by plane and row by row: 2 planes; plane 0 has 2 rows, the first of length
        // 2 holding 1 and 2, the second -1; plane 1 has 0 rows.
        String xml = command("blocking=\"true\" waiting=\"TRUE\" channel=\"renderer\" attachments=\"2\""
                + " commandID=\"17\" type=\"WidgetChange\"",
                param("Label", "a &amp; b")
                + param("names", "one", " two ", "three")
                + param("empty", (String) null)
                + param("ints", "1", "-2", "30")
                + param("big", "12345678901")
                + param("doubles", "1.5", "-2.0e3")
                + param("flags", "true", "False", "no")
                // {{"x","y"}, null, {}}
                + param("matrix", "3", "2", "-1", "0", "x", "y")
                // {{1,2},{3}} as ints and doubles
                + param("imatrix", "2", "2", "1", "1", "2", "3")
                // {{true},{false,true}}
                + param("bmatrix", "2", "1", "2", "true", "false", "true")
                // {{{1,2}, null}, {}}
                + param("cube", "2", "2", "2", "1", "2", "-1", "0") + "\n");
        CommandInput c = new CommandInput(xml);

        assertEquals(17, c.getCommandId());
        assertEquals(CommandType.WIDGETCHANGE, c.getCommandType());
        assertTrue(c.isBlocking());
        assertTrue(c.isWaiting());
        assertTrue(c.isRendererChannel());
        // The renderer channel counts as a special channel, as dbnonblocking does below.
        assertTrue(c.isSpecialChannel());
        assertEquals(2, c.getAttachmentCount());
        // Names come back lowercased, in the order of the XML.
        assertArrayEquals(new String[] {"label", "names", "empty", "ints", "big", "doubles", "flags",
                "matrix", "imatrix", "bmatrix", "cube"}, c.getParameterNames());

        // Lookup ignores case, and the &amp; entity is decoded.
        assertEquals("a & b", c.getString("LABEL"));
        assertTrue(c.hasParameter("Label"));
        assertArrayEquals(new String[] {"one", " two ", "three"}, c.getStrings("names"));
        // An empty <v/> reads back as an empty string.
        assertEquals("", c.getString("empty"));
        assertArrayEquals(new int[] {1, -2, 30}, c.getInts("ints"));
        assertEquals(12345678901L, c.getLong("big"));
        assertArrayEquals(new double[] {1.5, -2000.0}, c.getDoubles("doubles"));
        // Only true, in any case, reads as true; False and no both give false.
        assertArrayEquals(new boolean[] {true, false, false}, c.getBooleans("flags"));
        assertArrayEquals(new String[][] {{"x", "y"}, null, {}}, c.getStringMatrix("matrix"));
        assertArrayEquals(new int[][] {{1, 2}, {3}}, c.getIntMatrix("imatrix"));
        // The same values can be read either as ints or as doubles.
        assertArrayEquals(new double[][] {{1, 2}, {3}}, c.getDoubleMatrix("imatrix"));
        assertArrayEquals(new boolean[][] {{true}, {false, true}}, c.getBooleanMatrix("bmatrix"));
        double[][][] cube = c.getDoubleCube("cube");
        assertEquals(2, cube.length);
        assertArrayEquals(new double[][] {{1, 2}, null}, cube[0]);
        assertEquals(0, cube[1].length);
        // A parsed command echoes its XML unchanged.
        assertEquals(xml, c.toString());
    }

    @Test
    void commandBuiltInCodeIsReadBack() {
        CommandInput c = new CommandInput(CommandType.RUNACTION);
        c.setParameter("i", 7);
        c.setParameter("SM", new String[][] {{"a", "b"}, null, {}});
        c.setParameter("bm", new boolean[][] {{true, false}, null});
        // toString below lists i first, with the value 8.
        c.setParameter("i", 8); // a later value replaces the earlier one, keeping its place

        assertArrayEquals(new String[][] {{"a", "b"}, null, {}}, c.getStringMatrix("sm"));
        assertArrayEquals(new boolean[][] {{true, false}, null}, c.getBooleanMatrix("bm"));
        // The built form is a CommandType line followed by each name with a colon and its values
        // one per line; matrices use the same count-then-lengths-then-entries layout as the XML.
        assertEquals("CommandType: RUNACTION\ni:\n8\nsm:\n3\n2\n-1\n0\na\nb\nbm:\n2\n2\n-1\ntrue\nfalse\n",
                c.toString());
    }

    @Test
    void attributeAndChannelRules() {
        // Absent attributes keep defaults; any-case root and type; only "true" turns a flag on.
        CommandInput c = new CommandInput(command("commandID=\"3\" type=\"initialize\" blocking=\"yes\"", ""));
        // The value yes does not turn blocking on.
        assertFalse(c.isBlocking());
        assertFalse(c.isWaiting());
        assertEquals(0, c.getAttachmentCount());

        // The root name is matched regardless of case, and a self-closing root with no parameters
        // is accepted.
        CommandInput d = new CommandInput("<ZENTARIA commandID=\"4\" type=\"EXIT\" channel=\"dbnonblocking\"/>");
        assertTrue(d.isDbNonBlockingChannel());
        assertTrue(d.isSpecialChannel());

        // The channel is case-sensitive.
        assertFalse(new CommandInput(command("commandID=\"5\" type=\"EXIT\" channel=\"Renderer\"", ""))
                .isSpecialChannel());
    }

    @Test
    void namesIgnoreTheDefaultLocale() {
        Locale old = Locale.getDefault();
        try {
            Locale.setDefault(new Locale("tr", "TR"));
            CommandInput c = new CommandInput(command("commandID=\"1\" type=\"initialize\"", param("TITLE", "x")));
            assertEquals("x", c.getString("TITLE"));
            CommandInput m = new CommandInput(CommandType.EXIT);
            m.setParameter("INDEX", 1);
            assertArrayEquals(new String[] {"index"}, m.getParameterNames());
        } finally {
            // Restoring the locale in finally keeps the Turkish default from leaking into other
            // tests.
            Locale.setDefault(old);
        }
    }

    @Test
    void valueRules() {
        CommandInput c = new CommandInput(CommandType.EXIT);
        c.setParameter("two", new String[] {"a", "b"});
        // An empty array reads back empty through getStrings, but every matrix and cube getter
        // below reports it as not given.
        c.setParameter("none", new String[0]);
        // A null array is reported as not given.
        c.setParameter("nul", (String[]) null);
        c.setParameter("word", "Yes");
        c.setParameter("up", "TRUE");

        assertFl("Parameter_X_is_not_a_string#two", () -> c.getString("two"));
        assertArrayEquals(new String[0], c.getStrings("none"));
        assertFl("Parameter_X_not_given#nul", () -> c.getStrings("nul"));
        assertFl("Parameter_X_not_given#none", () -> c.getStringMatrix("none"));
        assertFl("Parameter_X_not_given#none", () -> c.getIntMatrix("none"));
        assertFl("Parameter_X_not_given#none", () -> c.getDoubleMatrix("none"));
        assertFl("Parameter_X_not_given#none", () -> c.getBooleanMatrix("none"));
        assertFl("Parameter_X_not_given#none", () -> c.getDoubleCube("none"));
        // Yes is not true, so getBoolean gives false.
        assertFalse(c.getBoolean("word"));
        assertTrue(c.getBoolean("up"));
    }

    @Test
    void errorPaths() {
        String ok = "commandID=\"1\" type=\"EXIT\"";
        // Root that is not zentaria.
        assertFl("Failed_to_parse_command", () -> new CommandInput("<command " + ok + "/>"));
        // A value element with two children, or with one child element that holds nothing.
        assertFl("Failed_to_parse_command",
                () -> new CommandInput(command(ok, "<p><v><a>1</a><b>2</b></v></p>")));
        // The child element b holds no text.
        assertFl("Failed_to_parse_command", () -> new CommandInput(command(ok, "<p><v><b/></v></p>")));
        // Missing command ID, non-numeric attachments, unknown and missing type.
        IllegalArgumentException noId = assertThrows(IllegalArgumentException.class,
                () -> new CommandInput(command("type=\"EXIT\"", "")));
        // A missing commandID fails with IllegalArgumentException, not FlException.
        assertEquals("Missing command ID.", noId.getMessage());
        assertThrows(NumberFormatException.class,
                () -> new CommandInput(command(ok + " attachments=\"many\"", "")));
        assertThrows(IllegalArgumentException.class,
                () -> new CommandInput(command("commandID=\"1\" type=\"NOSUCHTYPE\"", "")));
        // A missing type fails with a NullPointerException rather than the
        // IllegalArgumentException of an unknown type.
        assertThrows(NullPointerException.class, () -> new CommandInput(command("commandID=\"1\"", "")));

        // Parameter not given, reported under its lowercased name.
        CommandInput c = new CommandInput(command(ok, param("m", "1", "2", "a", "b", "left")
                + param("cube", "1", "1", "1", "5", "6")));
        // The error names the parameter in lowercase, although it was asked for as ABC.
        assertFl("Parameter_X_not_given#abc", () -> c.getString("ABC"));
        assertFl("Parameter_X_not_given#abc", () -> c.getStrings("ABC"));
        // Leftover values in a matrix or cube.
        assertFl("Inconsistent serialization", () -> c.getStringMatrix("m"));
        assertFl("Inconsistent serialization", () -> c.getDoubleCube("cube"));
        CommandInput n = new CommandInput(CommandType.EXIT);
        // One row of length 1 holds the value 1, which leaves 2 over; any leftover value makes the
        // int, double and boolean matrix getters fail.
        n.setParameter("m", new String[] {"1", "1", "1", "2"});
        assertFl("Inconsistent serialization", () -> n.getIntMatrix("m"));
        assertFl("Inconsistent serialization", () -> n.getDoubleMatrix("m"));
        assertFl("Inconsistent serialization", () -> n.getBooleanMatrix("m"));
    }
}
