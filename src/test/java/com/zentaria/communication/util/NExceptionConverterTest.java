/*
 * Tests NExceptionConverter.wrapException, which turns a Throwable into an NException for the
 * client. Most cases also send the result through toXAML and readCommandAnswer via
 * sendAndReadBack, to show the fields survive the trip. Cases cover FlException chains with
 * message resources, parameters and a log-file flag; other throwables and OutOfMemoryError
 * detection; license exceptions with detail lines; application method errors; conversion of causes
 * and suppressed exceptions, which depends on the runningtest property; and
 * NException.nonRecoverable. Both properties are cleared before all tests and restored afterwards,
 * and a test that sets one clears it right after the call that needs it.
 */
package com.zentaria.communication.util;

import static org.junit.jupiter.api.Assertions.*;

import com.zentaria.communication.CommandAnswer;
import com.zentaria.communication.ndata.NException;
import com.zentaria.communication.ndata.NExceptionMessage;
import com.zentaria.communication.ndata.NLicenseException;
import com.zentaria.util.exceptions.FlException;
import com.zentaria.util.exceptions.LicenseException;
import com.zentaria.util.exceptions.TestRunAppMethodException;
import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NExceptionConverterTest {
    /**
     * saved is indexed like PROPERTIES: entry i holds the value found for PROPERTIES[i].
     */
    private static final String[] PROPERTIES = {"zentaria.runningtest", "zentaria.logfile"};
    private static final String[] saved = new String[PROPERTIES.length];

    /** An FlException subclass, so the innermost class name differs from FlException. */
    static class ParseFault extends FlException {
        ParseFault(String message) {
            super(message);
        }
    }

    /** The tests start without the properties; a test that sets one clears it again. */
    @BeforeAll
    static void saveProperties() {
        for (int i = 0; i < PROPERTIES.length; i++) {
            saved[i] = System.getProperty(PROPERTIES[i]);
            // Clearing the properties means wrapException sees them only where a test sets them.
            System.clearProperty(PROPERTIES[i]);
        }
    }

    @AfterAll
    static void restoreProperties() {
        for (int i = 0; i < PROPERTIES.length; i++) {
            // A null entry means the property was unset. System.setProperty would throw on null,
            // so the property is cleared instead.
            if (saved[i] == null) {
                System.clearProperty(PROPERTIES[i]);
            } else {
                System.setProperty(PROPERTIES[i], saved[i]);
            }
        }
    }

    /** The server's part: the answer carries the exception, is written as XAML and read back as the client does. */
    private static NException sendAndReadBack(NException exception) throws Exception {
        CommandAnswer answer = new CommandAnswer();
        answer.setException(exception);
        String xaml = answer.toXAML(false);
        return CommandAnswerXmlReader.readCommandAnswer(new StringReader(xaml)).getException();
    }

    @Test
    void flExceptionChainIsReportedToTheClient(@TempDir Path dir) throws Exception {
        // Made on its own line, so the cause's trace has a frame the outer exception's trace lacks.
        FlException inner = new ParseFault("Parameter_X_is_not_a_string#width");
        // The two true flags on the outer exception lead to forceClose and hiddenUnderArrow being
        // set on the result.
        FlException outer = new FlException("Parameter_X_not_given#height", true, true);
        outer.initCause(inner);

        // The property points at a file that really exists while the exception is wrapped, and
        // hasLogFile is expected to be true for it.
        System.setProperty("zentaria.logfile", Files.createFile(dir.resolve("server.log")).toString());
        NException n = NExceptionConverter.wrapException(outer);
        System.clearProperty("zentaria.logfile");

        NException back = sendAndReadBack(n);
        // The message resource comes from the outer exception, while serverFlExceptionClass is the
        // simple name of the innermost one.
        assertEquals("Parameter_X_not_given#height", back.messageResource);
        assertNotNull(back.messageUrl);
        assertTrue(back.zentariaError && back.forceClose && back.hiddenUnderArrow && back.hasLogFile);
        assertEquals("ParseFault", back.serverFlExceptionClass);
        // There is one message entry per exception in the chain, and the cause's #width becomes
        // the pair {0} and width.
        assertEquals(2, back.messageList.size());
        assertArrayEquals(new String[][] {{"{0}", "width"}}, back.messageList.get(1).parameterPairs);
        // FlException's full stack trace: the outer frames, then the cause's own frames.
        assertEquals(outer.getFullStackTrace().length, back.stackTrace.size());
    }

    @Test
    void otherThrowablesGiveClassNameMessageAndOutOfMemoryFlag() {
        IllegalStateException bad = new IllegalStateException("bad");
        NException n = NExceptionConverter.wrapException(bad);
        // The message is the class name, ": " and the exception's message. Without a message, only
        // the class name remains.
        assertEquals("java.lang.IllegalStateException: bad", n.message);
        assertFalse(n.zentariaError || n.outOfMemory || n.forceClose || n.hasLogFile);
        assertEquals(bad.getStackTrace().length, n.stackTrace.size());

        assertEquals("java.lang.IllegalStateException",
                NExceptionConverter.wrapException(new IllegalStateException()).message);

        // An OutOfMemoryError sets the flag whether it is the exception itself or its cause.
        assertTrue(NExceptionConverter.wrapException(new IllegalStateException(new OutOfMemoryError())).outOfMemory);
        assertTrue(NExceptionConverter.wrapException(new OutOfMemoryError("heap")).outOfMemory);

        // A reflection wrapper is looked through: the FlException it carries is reported.
        assertTrue(NExceptionConverter.wrapException(
                new InvocationTargetException(new FlException("Failed_to_parse_command"))).zentariaError);
    }

    @Test
    void licenseExceptionCarriesItsDetails() throws Exception {
        String[] details = {"No free license seat.\nAll 5 seats are in use", null, "Server: lic01\nPort: 27000"};
        LicenseException license = new LicenseException("No_free_license_seat", details);

        NException n = NExceptionConverter.wrapException(license);
        // A LicenseException becomes the NLicenseException subclass.
        assertEquals(NLicenseException.class, n.getClass());
        // The first line repeats the message and is dropped; the rest is one line per entry.
        String[] expected = {"All 5 seats are in use", "Server: lic01", "Port: 27000"};
        // Counting lines: the first entry gives two, with the repeated first line dropped, the
        // null entry gives none, and the third gives two, three in all.
        assertArrayEquals(expected, ((NLicenseException) sendAndReadBack(n)).details);

        // A first line that does not repeat the message stays; no details write no Details element.
        String[] other = ((NLicenseException) NExceptionConverter.wrapException(
                new LicenseException("No_free_license_seat", new String[] {"Expired\nlast week"}))).details;
        assertArrayEquals(new String[] {"Expired", "last week"}, other);
        NException none = NExceptionConverter.wrapException(new LicenseException("No_free_license_seat", null));
        // Null details read back as null, not as an empty array.
        assertNull(((NLicenseException) sendAndReadBack(none)).details);

        // Only the native layer's exception class counts as a license error by message.
        assertEquals(NException.class,
                NExceptionConverter.wrapException(new FlException("License_error_expired")).getClass());
    }

    @Test
    void applicationMethodErrorsAreListed() throws Exception {
        TestRunAppMethodException failure = new TestRunAppMethodException("Failed_to_parse_command",
                List.of(new TestRunAppMethodException.a(), new TestRunAppMethodException.a()));

        // Two error entries in the exception give two applicationMethodErrors after the round
        // trip.
        assertEquals(2, sendAndReadBack(NExceptionConverter.wrapException(failure)).applicationMethodErrors.size());
    }

    @Test
    void causesAndSuppressedAreConvertedOnlyWhileRunningTests() throws Exception {
        IllegalStateException top = new IllegalStateException("top", new FlException("Failed_to_parse_command"));
        top.addSuppressed(new IllegalArgumentException("first"));
        top.addSuppressed(new FlException("Parameter_X_not_given#depth"));

        // With the property unset, the cause is left out entirely.
        assertNull(NExceptionConverter.wrapException(top).cause);

        System.setProperty("zentaria.runningtest", "true");
        NException n;
        try {
            n = NExceptionConverter.wrapException(top);
        } finally {
            // Cleared in finally, so a failing conversion does not leave the property set for
            // later tests.
            System.clearProperty("zentaria.runningtest");
        }
        NException back = sendAndReadBack(n);
        // The FlException cause keeps its own zentariaError flag, and both suppressed exceptions,
        // one plain and one FlException, are carried along.
        assertTrue(back.cause.zentariaError);
        assertEquals(2, back.suppressedExceptions.size());
    }

    @Test
    void nonRecoverableCarriesOnlyItsMessages() throws Exception {
        // A message with null parameters reads back with parameterPairs still null.
        NExceptionMessage message = new NExceptionMessage("Failed_to_parse_command", null);
        // nonRecoverable sets forceClose and zentariaError and carries only the given message
        // list.
        NException back = sendAndReadBack(NException.nonRecoverable(List.of(message)));
        assertTrue(back.forceClose && back.zentariaError);
        assertEquals(1, back.messageList.size());
        assertNull(back.messageList.get(0).parameterPairs);
    }
}
