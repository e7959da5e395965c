/*
 * Tests CommandArguments.extractArguments, which reads the ArgumentCount, ArgumentType_i and
 * ArgumentValue_i parameters of a CommandInput and fills two caller-supplied arrays with the
 * argument classes and converted values. apiCall builds a four-argument call whose double array
 * comes from a comma-separated string, so one helper serves both the success case and a failing
 * conversion. The tests also cover a count that differs from the array length, including a missing
 * count, and the error raised when one array element cannot be converted.
 */
package com.zentaria.communication.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zentaria.communication.CommandInput;
import com.zentaria.communication.CommandInput.CommandType;
import org.junit.jupiter.api.Test;

class CommandArgumentsTest {

    /** An API call f(int, double[], String[][], boolean) as the client sends it. */
    private static CommandInput apiCall(String doubleValues) {
        CommandInput ci = new CommandInput(CommandType.APIMETHOD);
        ci.setParameter("ArgumentCount", 4);
        ci.setParameter("ArgumentType_0", "int");
        // The int argument arrives as the text "42" and comes out as the Integer 42.
        ci.setParameter("ArgumentValue_0", "42");
        ci.setParameter("ArgumentType_1", "double[]");
        // Splitting "1.5,-2,3e2" gives {"1.5", "-2", "3e2"}, which converts element by element to
        // 1.5, -2.0 and 300.0.
        ci.setParameter("ArgumentValue_1", doubleValues.split(","));
        ci.setParameter("ArgumentType_2", "String[][]");
        ci.setParameter("ArgumentValue_2", new String[][] {{"a", "b"}, null, {}});
        ci.setParameter("ArgumentType_3", "boolean");
        // The boolean is set as a Boolean rather than as text.
        ci.setParameter("ArgumentValue_3", true);
        return ci;
    }

    @Test
    void extractsFourTypedArguments() {
        Class<?>[] types = new Class<?>[4];
        Object[] values = new Object[4];
        // The types and values arrays are filled in place, in argument order.
        CommandArguments.extractArguments(apiCall("1.5,-2,3e2"), types, values);

        assertArrayEquals(new Class<?>[] {int.class, double[].class, String[][].class, boolean.class}, types);
        assertEquals(42, values[0]);
        assertArrayEquals(new double[] {1.5, -2, 300}, (double[]) values[1]);
        // The matrix keeps its null and empty rows (it is not read as a flat string list).
        assertArrayEquals(new String[][] {{"a", "b"}, null, {}}, (String[][]) values[2]);
        assertEquals(Boolean.TRUE, values[3]);
    }

    @Test
    void argumentCountMustEqualArrayLength() {
        // Count 4 but room for 3.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> CommandArguments.extractArguments(apiCall("1"), new Class<?>[3], new Object[3]));
        assertTrue(e.getMessage().contains("'ArgumentCount'"), e.getMessage());

        // A missing count means 0: no arguments are fine, one is not.
        CommandInput noCount = new CommandInput(CommandType.APIMETHOD);
        // With no ArgumentCount parameter and empty arrays, extraction succeeds and does nothing.
        CommandArguments.extractArguments(noCount, new Class<?>[0], new Object[0]);
        noCount.setParameter("ArgumentType_0", "int");
        noCount.setParameter("ArgumentValue_0", "1");
        // Type and value parameters for index 0 exist, but the count is still absent and therefore
        // 0, which does not match the array length 1.
        assertThrows(IllegalArgumentException.class,
                () -> CommandArguments.extractArguments(noCount, new Class<?>[1], new Object[1]));
    }

    @Test
    void arrayElementThatDoesNotConvertIsNamed() {
        Class<?>[] types = new Class<?>[4];
        Object[] values = new Object[4];
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> CommandArguments.extractArguments(apiCall("1.5,abc,3"), types, values));
        assertTrue(e.getMessage().contains("value = abc"), e.getMessage());
        // Either form of the type name is accepted: the readable double[] or the JVM name [D that
        // Class.getName gives.
        assertTrue(e.getMessage().contains("double[]") || e.getMessage().contains("[D"), e.getMessage());
        // The conversion failure is kept as the cause.
        assertTrue(e.getCause() instanceof NumberFormatException, String.valueOf(e.getCause()));
        // Arguments before the failing one were already filled.
        assertEquals(42, values[0]);
    }
}
