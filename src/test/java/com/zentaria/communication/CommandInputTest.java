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

    private static String param(String name, String... values) {
        StringBuilder b = new StringBuilder("\n  <" + name + ">");
        for (String v : values)
            b.append("\n    ").append(v == null ? "<v/>" : "<v>" + v + "</v>");
        return b.append("\n  </").append(name).append(">").toString();
    }

    private static void assertFl(String message, Runnable r) {
        FlException e = assertThrows(FlException.class, r::run);
        assertEquals(message, e.getMessageNonStripped());
    }

    @Test
    void commandXmlIsReadBack() {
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
        assertFalse(c.isDbNonBlockingChannel());
        assertTrue(c.isSpecialChannel());
        assertEquals(2, c.getAttachmentCount());
        assertArrayEquals(new String[] {"label", "names", "empty", "ints", "big", "doubles", "flags",
                "matrix", "imatrix", "bmatrix", "cube"}, c.getParameterNames());

        assertEquals("a & b", c.getString("LABEL"));
        assertTrue(c.hasParameter("Label"));
        assertFalse(c.hasParameter("missing"));
        assertArrayEquals(new String[] {"one", " two ", "three"}, c.getStrings("names"));
        assertEquals("", c.getString("empty"));
        assertArrayEquals(new int[] {1, -2, 30}, c.getInts("ints"));
        assertEquals(12345678901L, c.getLong("big"));
        assertArrayEquals(new double[] {1.5, -2000.0}, c.getDoubles("doubles"));
        assertArrayEquals(new boolean[] {true, false, false}, c.getBooleans("flags"));
        assertArrayEquals(new String[][] {{"x", "y"}, null, {}}, c.getStringMatrix("matrix"));
        assertArrayEquals(new int[][] {{1, 2}, {3}}, c.getIntMatrix("imatrix"));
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
        c.setParameter("S", "text");
        c.setParameter("ss", new String[] {"a", "b"});
        c.setParameter("i", 7);
        c.setParameter("l", 9_000_000_000L);
        c.setParameter("is", new int[] {4, 5});
        c.setParameter("ds", new double[] {0.25, 3});
        c.setParameter("b", true);
        c.setParameter("bs", new boolean[] {false, true});
        c.setParameter("sm", new String[][] {{"a", "b"}, null, {}});
        c.setParameter("bm", new boolean[][] {{true, false}, null});
        c.setParameter("num", "2.5");

        assertEquals(0, c.getCommandId());
        assertEquals(CommandType.RUNACTION, c.getCommandType());
        assertFalse(c.isBlocking() || c.isWaiting() || c.isSpecialChannel());
        assertEquals("text", c.getString("s"));
        assertArrayEquals(new String[] {"a", "b"}, c.getStrings("SS"));
        assertEquals(7, c.getInt("i"));
        assertEquals(9_000_000_000L, c.getLong("l"));
        assertArrayEquals(new int[] {4, 5}, c.getInts("is"));
        assertArrayEquals(new double[] {0.25, 3}, c.getDoubles("ds"));
        assertTrue(c.getBoolean("b"));
        assertArrayEquals(new boolean[] {false, true}, c.getBooleans("bs"));
        assertArrayEquals(new String[][] {{"a", "b"}, null, {}}, c.getStringMatrix("sm"));
        assertArrayEquals(new boolean[][] {{true, false}, null}, c.getBooleanMatrix("bm"));
        assertEquals(2.5, c.getDouble("num"));

        c.setParameter("i", 8); // a later value replaces the earlier one, keeping its place
        CommandInput t = new CommandInput(CommandType.RUNACTION);
        t.setParameter("Key", new String[] {"x", "y"});
        t.setParameter("n", 1);
        assertEquals("CommandType: RUNACTION\nkey:\nx\ny\nn:\n1\n", t.toString());
        assertEquals(8, c.getInt("i"));
        assertArrayEquals(new String[] {"s", "ss", "i", "l", "is", "ds", "b", "bs", "sm", "bm", "num"},
                c.getParameterNames());
    }

    @Test
    void attributeAndChannelRules() {
        // Absent attributes keep defaults; any-case root and type; only "true" turns a flag on.
        CommandInput c = new CommandInput(command("commandID=\"3\" type=\"initialize\" blocking=\"yes\"", ""));
        assertEquals(CommandType.INITIALIZE, c.getCommandType());
        assertFalse(c.isBlocking());
        assertFalse(c.isWaiting());
        assertEquals(0, c.getAttachmentCount());
        assertFalse(c.isSpecialChannel());
        assertEquals(0, c.getParameterNames().length);

        CommandInput d = new CommandInput("<ZENTARIA commandID=\"4\" type=\"EXIT\" channel=\"dbnonblocking\"/>");
        assertTrue(d.isDbNonBlockingChannel());
        assertFalse(d.isRendererChannel());
        assertTrue(d.isSpecialChannel());

        // The channel is case-sensitive.
        assertFalse(new CommandInput(command("commandID=\"5\" type=\"EXIT\" channel=\"Renderer\"", ""))
                .isSpecialChannel());

        // A later element of the same name replaces the earlier one.
        CommandInput r = new CommandInput(command("commandID=\"6\" type=\"EXIT\"",
                param("p", "1") + param("P", "2", "3")));
        assertArrayEquals(new String[] {"2", "3"}, r.getStrings("p"));
        assertArrayEquals(new String[] {"p"}, r.getParameterNames());
    }

    @Test
    void namesIgnoreTheDefaultLocale() {
        Locale old = Locale.getDefault();
        try {
            Locale.setDefault(new Locale("tr", "TR"));
            CommandInput c = new CommandInput(command("commandID=\"1\" type=\"initialize\"", param("TITLE", "x")));
            assertEquals(CommandType.INITIALIZE, c.getCommandType());
            assertEquals("x", c.getString("title"));
            assertEquals("x", c.getString("TITLE"));
            CommandInput m = new CommandInput(CommandType.EXIT);
            m.setParameter("INDEX", 1);
            assertArrayEquals(new String[] {"index"}, m.getParameterNames());
        } finally {
            Locale.setDefault(old);
        }
    }

    @Test
    void valueRules() {
        CommandInput c = new CommandInput(CommandType.EXIT);
        c.setParameter("two", new String[] {"a", "b"});
        c.setParameter("none", new String[0]);
        c.setParameter("nul", (String[]) null);
        c.setParameter("word", "Yes");
        c.setParameter("up", "TRUE");
        c.setParameter("bs", new String[] {"TRUE", "yes"});
        // {{{1}}, {null}} with the innermost row null
        c.setParameter("cube", new String[] {"2", "1", "1", "1", "1", "-1"});

        assertFl("Parameter_X_is_not_a_string#two", () -> c.getString("two"));
        assertFl("Parameter_X_is_not_a_string#none", () -> c.getInt("none"));
        assertArrayEquals(new String[0], c.getStrings("none"));
        assertFl("Parameter_X_not_given#nul", () -> c.getStrings("nul"));
        assertFl("Parameter_X_is_not_a_string#nul", () -> c.getString("nul"));
        assertFl("Parameter_X_not_given#none", () -> c.getStringMatrix("none"));
        assertFl("Parameter_X_not_given#none", () -> c.getIntMatrix("none"));
        assertFl("Parameter_X_not_given#none", () -> c.getDoubleMatrix("none"));
        assertFl("Parameter_X_not_given#none", () -> c.getBooleanMatrix("none"));
        assertFl("Parameter_X_not_given#none", () -> c.getDoubleCube("none"));
        assertTrue(c.hasParameter("nul"));
        assertFalse(c.getBoolean("word"));
        assertTrue(c.getBoolean("up"));
        assertArrayEquals(new boolean[] {true, false}, c.getBooleans("bs"));
        double[][][] cube = c.getDoubleCube("cube");
        assertArrayEquals(new double[][] {{1}}, cube[0]);
        assertArrayEquals(new double[][] {null}, cube[1]);
    }

    @Test
    void errorPaths() {
        String ok = "commandID=\"1\" type=\"EXIT\"";
        // Root that is not zentaria.
        assertFl("Failed_to_parse_command", () -> new CommandInput("<command " + ok + "/>"));
        // A value element with two children, or with one child element that holds nothing.
        assertFl("Failed_to_parse_command",
                () -> new CommandInput(command(ok, "<p><v>a<b/></v></p>")));
        assertFl("Failed_to_parse_command",
                () -> new CommandInput(command(ok, "<p><v><a>1</a><b>2</b></v></p>")));
        assertFl("Failed_to_parse_command", () -> new CommandInput(command(ok, "<p><v><b/></v></p>")));
        // Missing command ID, non-numeric attachments, unknown and missing type.
        IllegalArgumentException noId = assertThrows(IllegalArgumentException.class,
                () -> new CommandInput(command("type=\"EXIT\"", "")));
        assertEquals("Missing command ID.", noId.getMessage());
        assertThrows(NumberFormatException.class,
                () -> new CommandInput(command(ok + " attachments=\"many\"", "")));
        assertThrows(IllegalArgumentException.class,
                () -> new CommandInput(command("commandID=\"1\" type=\"NOSUCHTYPE\"", "")));
        assertThrows(NullPointerException.class, () -> new CommandInput(command("commandID=\"1\"", "")));

        // Parameter not given, reported under its lowercased name by every getter.
        CommandInput c = new CommandInput(command(ok, param("m", "1", "2", "a", "b", "left")
                + param("cube", "1", "1", "1", "5", "6")));
        assertFl("Parameter_X_not_given#abc", () -> c.getString("ABC"));
        assertFl("Parameter_X_not_given#abc", () -> c.getStrings("ABC"));
        assertFl("Parameter_X_not_given#abc", () -> c.getStringMatrix("Abc"));
        assertFl("Parameter_X_not_given#abc", () -> c.getIntMatrix("Abc"));
        assertFl("Parameter_X_not_given#abc", () -> c.getDoubleMatrix("Abc"));
        assertFl("Parameter_X_not_given#abc", () -> c.getBooleanMatrix("Abc"));
        assertFl("Parameter_X_not_given#abc", () -> c.getDoubleCube("Abc"));
        // Leftover values in a matrix or cube.
        assertFl("Inconsistent serialization", () -> c.getStringMatrix("m"));
        assertFl("Inconsistent serialization", () -> c.getDoubleCube("cube"));
        CommandInput n = new CommandInput(CommandType.EXIT);
        n.setParameter("m", new String[] {"1", "1", "1", "2"});
        assertFl("Inconsistent serialization", () -> n.getIntMatrix("m"));
        assertFl("Inconsistent serialization", () -> n.getDoubleMatrix("m"));
        n.setParameter("m", new String[] {"1", "1", "true", "false"});
        assertFl("Inconsistent serialization", () -> n.getBooleanMatrix("m"));
    }
}
