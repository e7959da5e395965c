// Stand-in for the outside utility library: the XAML writer that every data object writes itself with.
// Objects are <c:Class Attr="value">, members <c:Class.Member>, strings <s:String>, arrays <x:Array>.
package com.zentaria.util.f;

import com.zentaria.util.xml.XmlFormat;
import com.zentaria.util.xml.XmlSerializable;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.function.BiFunction;

public class e {
    private final Writer out;
    /** Names of the open objects; a member is named after the innermost one. */
    private final Deque<String> open = new ArrayDeque<>();
    private int lastBinaryId;

    public e(Writer out) {
        this.out = out;
    }

    /** Hands out the next binary attachment id of this answer, from 1 on. */
    public int a() {
        return ++lastBinaryId;
    }

    /** Writes an object with attributes (name/value pairs) and no members. */
    public void a(String element, String... attributes) {
        write(indent() + "<c:" + element + attributes(attributes) + "/>\n");
    }

    /** Starts an object with attributes (name/value pairs); its members follow. */
    public void b(String element, String... attributes) {
        write(indent() + "<c:" + element + attributes(attributes) + ">\n");
        open.push(element);
    }

    /** Ends the object that b(element, ...) started. */
    public void b(String element) {
        open.pop();
        write(indent() + "</c:" + element + ">\n");
    }

    public void a(String member, XmlSerializable value) {
        if (value != null) {
            startMember(member);
            value.toXAML(this);
            endMember(member);
        }
    }

    public void a(String member, List<? extends XmlSerializable> values) {
        if (values != null) {
            startMember(member);
            for (XmlSerializable value : values) {
                value.toXAML(this);
            }
            endMember(member);
        }
    }

    public void a(String member, int[] values) {
        arrays(member, "x:Int32", values == null ? null : new int[][] {values}, (row, i) -> String.valueOf(((int[]) row)[i]));
    }

    public void a(String member, double[] values) {
        arrays(member, "x:Double", values == null ? null : new double[][] {values}, (row, i) -> String.valueOf(((double[]) row)[i]));
    }

    public void a(String member, float[] values) {
        arrays(member, "x:Single", values == null ? null : new float[][] {values}, (row, i) -> String.valueOf(((float[]) row)[i]));
    }

    public void a(String member, boolean[] values) {
        a(member, values == null ? null : new boolean[][] {values});
    }

    /** Matrices are one array a row; a null row is written empty. */
    public void a(String member, int[][] values) {
        arrays(member, "x:Int32", values, (row, i) -> String.valueOf(((int[]) row)[i]));
    }

    public void a(String member, double[][] values) {
        arrays(member, "x:Double", values, (row, i) -> String.valueOf(((double[]) row)[i]));
    }

    public void a(String member, boolean[][] values) {
        arrays(member, "x:Boolean", values, (row, i) -> XmlFormat.formatBoolean(((boolean[]) row)[i]));
    }

    public void a(String member, String[][] values) {
        arrays(member, "s:String", values, (row, i) -> ((String[]) row)[i]);
    }

    /** Strings are plain s:String items, so both String[] and List<String> fields read them back. */
    public void c(String member, String[] values) {
        if (values != null) {
            startMember(member);
            for (String value : values) {
                write(indent() + string(value) + "\n");
            }
            endMember(member);
        }
    }

    public void b(String member, boolean value) {
        startMember(member);
        write(indent() + "<x:Boolean>" + XmlFormat.formatBoolean(value) + "</x:Boolean>\n");
        endMember(member);
    }

    /** Opens a member for text that writeRawText gives and d(member) closes. */
    public void a(String member, boolean preserveSpace) {
        write(indent() + "<c:" + open.peek() + "." + member + (preserveSpace ? " xml:space=\"preserve\">" : ">"));
    }

    public void writeRawText(String text) {
        write(escape(text, false));
    }

    public void d(String member) {
        write("</c:" + open.peek() + "." + member + ">\n");
    }

    public void startElement(String element, String[] attributes) {
        b(element, attributes);
    }

    public void endElement(String element) {
        b(element);
    }

    public void writeElement(String element, String[] attributes) {
        a(element, attributes);
    }

    public void writeStrings(String member, String[] values) {
        c(member, values);
    }

    public void writeStringArray(String member, String[] values) {
        c(member, values);
    }

    public void writeInts(String member, int[] values) {
        a(member, values);
    }

    public void writeArray(String member, int[] values) {
        a(member, values);
    }

    public void writeArray(String member, double[] values) {
        a(member, values);
    }

    public void writeArray(String member, boolean[] values) {
        a(member, values);
    }

    public void writeList(String member, List<? extends XmlSerializable> values) {
        a(member, values);
    }

    public void writeObjectList(String member, List<? extends XmlSerializable> values) {
        a(member, values);
    }

    public void writeData(String member, XmlSerializable value) {
        a(member, value);
    }

    public void writeObject(String member, XmlSerializable value) {
        a(member, value);
    }

    public void writeMember(String member, XmlSerializable value) {
        a(member, value);
    }

    public void writeMember(String member, List<? extends XmlSerializable> values) {
        a(member, values);
    }

    public void writeMember(String member, int[] values) {
        a(member, values);
    }

    public void writeMember(String member, boolean[] values) {
        a(member, values);
    }

    public void writeMember(String member, boolean[][] values) {
        a(member, values);
    }

    public void writeMember(String member, String[][] values) {
        a(member, values);
    }

    protected void startMember(String member) {
        write(indent() + "<c:" + open.peek() + "." + member + ">\n");
        open.push(open.peek() + "." + member);
    }

    protected void endMember(String member) {
        open.pop();
        write(indent() + "</c:" + open.peek() + "." + member + ">\n");
    }

    /** Starts the root object with the namespaces its prefixes need. */
    protected void startRoot(String element) {
        b(element, "xmlns:c", "clr-namespace:com.zentaria.communication",
                "xmlns:s", "clr-namespace:System;assembly=mscorlib",
                "xmlns:x", "http://schemas.microsoft.com/winfx/2006/xaml");
    }

    protected void flush() {
        try {
            out.flush();
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    /** A member holding one x:Array of the item type for each row. */
    private void arrays(String member, String type, Object[] rows, BiFunction<Object, Integer, String> item) {
        if (rows == null) {
            return;
        }
        startMember(member);
        for (Object row : rows) {
            write(indent() + "<x:Array Type=\"{x:Type " + type + "}\">");
            for (int i = 0; row != null && i < Array.getLength(row); i++) {
                String value = item.apply(row, i);
                write(value == null ? string(null) : "<" + type + ">" + escape(value, false) + "</" + type + ">");
            }
            write("</x:Array>\n");
        }
        endMember(member);
    }

    private static String string(String value) {
        return value == null ? "<s:String Null=\"True\"/>" : "<s:String>" + escape(value, false) + "</s:String>";
    }

    /** Pairs whose value is null are left out; a value starting with { gets the {} prefix. */
    private static String attributes(String[] pairs) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            String value = pairs[i + 1];
            if (value != null) {
                b.append(' ').append(pairs[i]).append("=\"")
                        .append(escape(value.startsWith("{") ? "{}" + value : value, true)).append('"');
            }
        }
        return b.toString();
    }

    private static String escape(String text, boolean attribute) {
        StringBuilder b = new StringBuilder(text.length());
        for (char ch : text.toCharArray()) {
            switch (ch) {
                case '&': b.append("&amp;"); break;
                case '<': b.append("&lt;"); break;
                case '>': b.append("&gt;"); break;
                case '"': b.append(attribute ? "&quot;" : "\""); break;
                case '\n': b.append(attribute ? "&#10;" : "\n"); break;
                case '\r': b.append("&#13;"); break;
                case '\t': b.append(attribute ? "&#9;" : "\t"); break;
                default: b.append(ch);
            }
        }
        return b.toString();
    }

    private String indent() {
        return "  ".repeat(open.size());
    }

    private void write(String text) {
        try {
            out.write(text);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }
}
