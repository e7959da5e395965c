/*
 * Builds NParseData from a ParseData, sends it in a CommandAnswer as XAML and reads it back. The
 * tests check which NParseData.Type each dimension and element type gives, that the matching value
 * arrives on the client, and which combinations throw. Every ParseData value is distinct, so
 * picking the wrong one fails an assertion.
 */
package com.zentaria.communication.ndata;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zentaria.communication.CommandAnswer;
import com.zentaria.communication.util.CommandAnswerXmlReader;
import com.zentaria.util.classes.ParseData;
import com.zentaria.util.classes.ParseData.ElementType;
import java.io.StringReader;
import org.junit.jupiter.api.Test;

class NParseDataTest {
    /**
     * Kept distinct from one another so each expected array can come from only one source.
     */
    private static final int[] INTS = {1, 2, 3};
    private static final double[] DOUBLES = {0.5, 1.5};
    private static final double[][] REAL = {{1, 2}, {3, 4}};
    private static final double[][] IMAG = {{5, 6}, {7, 8}};

    /** A value parsed on the server; every getter holds a different value, so a wrong one shows. */
    private static ParseData parsed(int dimension, ElementType type) {
        // The int 7 and the scalars 2.5 and -1.5 are the expected int, complex real and complex
        // imaginary values below.
        return new ParseData(dimension, type, 7, INTS, 2.5, -1.5, DOUBLES, REAL, IMAG);
    }

    /**
     * Holds the XAML of the latest sent call; each XAML assertion must follow the sent call it
     * checks, since the next call overwrites it.
     */
    private String xaml;

    /** Sends the parse result in an answer, as the server does, and reads it back as the client. */
    private NParseData sent(int dimension, ElementType type, NParseData.Type expected) throws Exception {
        CommandAnswer answer = new CommandAnswer();
        answer.setParseData(new NParseData(parsed(dimension, type)));
        xaml = answer.toXAML(false);
        assertTrue(xaml.contains("<c:NParseData Type=\"" + expected + "\""), xaml);
        NParseData read = CommandAnswerXmlReader.readCommandAnswer(new StringReader(xaml)).parseData;
        // The type is checked both in the written attribute and on the object read back.
        assertEquals(expected, read.type);
        return read;
    }

    @Test
    void eachAcceptedValueReachesTheClient() throws Exception {
        // Dimension 0 with element type c comes back as DOUBLE carrying the scalar 2.5, not the
        // int 7.
        assertEquals(2.5, sent(0, ElementType.c, NParseData.Type.DOUBLE).doubleValue);
        assertTrue(xaml.contains("DoubleValue=\"2.5\""), xaml);

        assertEquals(7, sent(0, ElementType.e, NParseData.Type.INT).intValue);
        assertTrue(xaml.contains("IntValue=\"7\""), xaml);

        // Both scalars arrive, and the check below expects the real part written right before the
        // imaginary one.
        NParseData complex = sent(0, ElementType.a, NParseData.Type.COMPLEX);
        assertEquals(2.5, complex.complexRe);
        assertEquals(-1.5, complex.complexIm);
        assertTrue(xaml.contains("ComplexRe=\"2.5\" ComplexIm=\"-1.5\""), xaml);

        // Dimension 1 carries the arrays rather than any scalar.
        assertArrayEquals(DOUBLES, sent(1, ElementType.c, NParseData.Type.DOUBLEARRAY).doubleArray);
        assertTrue(xaml.contains("<c:NParseData.DoubleArray>"), xaml);

        assertArrayEquals(INTS, sent(1, ElementType.e, NParseData.Type.INTARRAY).intArray);
        assertTrue(xaml.contains("<c:NParseData.IntArray>"), xaml);

        // At dimension 2, c and d both give the real matrix, a and b both the complex one.
        for (ElementType real : new ElementType[] {ElementType.c, ElementType.d}) {
            assertArrayEquals(REAL, sent(2, real, NParseData.Type.DOUBLEMATRIX).double2DArray);
            assertTrue(xaml.contains("<c:NParseData.Double2DArray>"), xaml);
        }
        for (ElementType cplx : new ElementType[] {ElementType.a, ElementType.b}) {
            NParseData matrix = sent(2, cplx, NParseData.Type.COMPLEXMATRIX);
            assertArrayEquals(REAL, matrix.complexRe2DArray);
            assertArrayEquals(IMAG, matrix.complexIm2DArray);
            // Real parts are written before imaginary parts.
            assertTrue(xaml.indexOf("ComplexRe2DArray") < xaml.indexOf("ComplexIm2DArray"), xaml);
        }
    }

    @Test
    void unsupportedCombinationsAndDimensionsThrow() {
        // One element type that each dimension's switch does not take.
        Object[][] unsupported = {{0, ElementType.b}, {1, ElementType.a}, {2, ElementType.e}};
        for (Object[] combination : unsupported) {
            int dimension = (Integer) combination[0];
            ElementType type = (ElementType) combination[1];
            // The exception comes from the NParseData constructor, before any XAML is written.
            RuntimeException e = assertThrows(RuntimeException.class, () -> new NParseData(parsed(dimension, type)));
            // The message names both the element type and the dimension.
            assertTrue(e.getMessage().endsWith("data type : " + type + ", data dimension: " + dimension), e.getMessage());
        }
        // Dimension 3 fails with the range message even with an element type that other dimensions
        // accept.
        RuntimeException e = assertThrows(RuntimeException.class, () -> new NParseData(parsed(3, ElementType.c)));
        assertEquals("Parsed data dimension out of range.", e.getMessage());
    }
}
