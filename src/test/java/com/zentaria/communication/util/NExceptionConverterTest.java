package com.zentaria.communication.util;

import static org.junit.jupiter.api.Assertions.*;

import com.zentaria.communication.CommandAnswer;
import com.zentaria.communication.ndata.NApplicationMethodError;
import com.zentaria.communication.ndata.NException;
import com.zentaria.communication.ndata.NExceptionMessage;
import com.zentaria.communication.ndata.NLicenseException;
import com.zentaria.communication.ndata.NStackTraceElement;
import com.zentaria.util.exceptions.FlException;
import com.zentaria.util.exceptions.LicenseException;
import com.zentaria.util.exceptions.TestRunAppMethodException;
import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NExceptionConverterTest {
    private static final String[] PROPERTIES = {"zentaria.runningtest", "zentaria.logfile"};
    private final String[] saved = new String[PROPERTIES.length];

    /** An FlException subclass, so the innermost class name differs from FlException. */
    static class ParseFault extends FlException {
        ParseFault(String message) {
            super(message);
        }
    }

    @BeforeEach
    void saveProperties() {
        for (int i = 0; i < PROPERTIES.length; i++) {
            saved[i] = System.getProperty(PROPERTIES[i]);
            System.clearProperty(PROPERTIES[i]);
        }
    }

    @AfterEach
    void restoreProperties() {
        for (int i = 0; i < PROPERTIES.length; i++) {
            if (saved[i] == null) {
                System.clearProperty(PROPERTIES[i]);
            } else {
                System.setProperty(PROPERTIES[i], saved[i]);
            }
        }
    }

    /** Made in its own method, so its trace has a frame the outer exception's trace lacks. */
    private static ParseFault innerFault() {
        return new ParseFault("Parameter_X_is_not_a_string#width");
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
        System.setProperty("zentaria.logfile", Files.createFile(dir.resolve("server.log")).toString());
        FlException inner = innerFault();
        FlException outer = new FlException("Parameter_X_not_given#height", true, true);
        outer.initCause(inner);

        NException n = NExceptionConverter.wrapException(outer);
        assertEquals(NException.class, n.getClass());
        assertEquals("Parameter height not given.", n.message);
        assertEquals("Parameter_X_not_given#height", n.messageResource);
        // The help page belongs to the innermost message (Parameter_X_is_not_a_string = 1003).
        assertEquals("errors/1003.html", n.messageUrl);
        assertTrue(n.zentariaError && n.forceClose && n.hiddenUnderArrow && n.hasLogFile);
        assertFalse(n.outOfMemory);
        assertEquals("ParseFault", n.serverFlExceptionClass);
        assertNull(n.applicationMethodErrors);
        assertNull(n.cause, "causes are only converted while running tests");

        // Full stack trace: the outer frames, then the cause's own frames (innerFault and the line calling it).
        assertEquals(outer.getStackTrace().length + 2, n.stackTrace.size());
        assertEquals("innerFault", n.stackTrace.get(outer.getStackTrace().length).methodName);
        assertEquals(getClass().getName(), n.getStackTrace()[0].getClassName());

        NException back = sendAndReadBack(n);
        assertEquals(NException.class, back.getClass());
        assertEquals(n.message, back.message);
        assertEquals(n.messageResource, back.messageResource);
        assertEquals(n.messageUrl, back.messageUrl);
        assertTrue(back.zentariaError && back.forceClose && back.hiddenUnderArrow && back.hasLogFile);
        assertEquals("ParseFault", back.serverFlExceptionClass);
        assertEquals(2, back.messageList.size());
        NExceptionMessage first = back.messageList.get(0);
        NExceptionMessage second = back.messageList.get(1);
        assertEquals("Parameter {0} not given.", first.message);
        assertArrayEquals(new String[][] {{"{0}", "height"}}, first.parameterPairs);
        assertEquals("Parameter {0} is not a string.", second.message);
        assertArrayEquals(new String[][] {{"{0}", "width"}}, second.parameterPairs);
        assertEquals(n.stackTrace.size(), back.stackTrace.size());
        NStackTraceElement top = back.stackTrace.get(0);
        assertEquals(n.stackTrace.get(0).methodName, top.methodName);
        assertEquals(n.stackTrace.get(0).lineNumber, top.lineNumber);
        assertNull(back.cause);
    }

    @Test
    void otherThrowablesGiveClassNameMessageAndOutOfMemoryFlag() throws Exception {
        IllegalStateException bad = new IllegalStateException("bad");
        NException n = NExceptionConverter.wrapException(bad);
        assertEquals("java.lang.IllegalStateException: bad", n.message);
        assertFalse(n.zentariaError || n.outOfMemory || n.forceClose || n.hasLogFile);
        assertNull(n.messageResource);
        assertNull(n.serverFlExceptionClass);
        assertTrue(n.messageList.isEmpty());
        assertEquals(bad.getStackTrace().length, n.stackTrace.size());

        assertEquals("java.lang.IllegalStateException",
                NExceptionConverter.wrapException(new IllegalStateException()).message);

        NException oom = NExceptionConverter.wrapException(new IllegalStateException(new OutOfMemoryError()));
        assertTrue(oom.outOfMemory);
        assertFalse(oom.zentariaError);
        assertTrue(NExceptionConverter.wrapException(new OutOfMemoryError("heap")).outOfMemory);
        NException back = sendAndReadBack(oom);
        assertTrue(back.outOfMemory);
        assertEquals("java.lang.IllegalStateException: java.lang.OutOfMemoryError", back.message);
        assertTrue(back.messageList.isEmpty());

        // A reflection wrapper is looked through: the FlException it carries is reported.
        NException unwrapped = NExceptionConverter.wrapException(
                new InvocationTargetException(new FlException("Failed_to_parse_command")));
        assertTrue(unwrapped.zentariaError);
        assertEquals("Failed to parse command.", unwrapped.message);
        assertEquals("errors/1001.html", unwrapped.messageUrl);
    }

    @Test
    void licenseExceptionCarriesItsDetails() throws Exception {
        String[] details = {"No free license seat.\nAll 5 seats are in use", null, "Server: lic01\nPort: 27000"};
        LicenseException license = new LicenseException("No_free_license_seat", details);

        NException n = NExceptionConverter.wrapException(license);
        assertEquals(NLicenseException.class, n.getClass());
        NLicenseException ln = (NLicenseException) n;
        // The first line repeats the message and is dropped; the rest is one line per entry.
        String[] expected = {"All 5 seats are in use", "Server: lic01", "Port: 27000"};
        assertArrayEquals(expected, ln.details);
        assertTrue(ln.zentariaError);
        assertEquals("No_free_license_seat", ln.message);
        assertEquals("LicenseException", ln.serverFlExceptionClass);
        assertNull(ln.messageUrl);

        NException back = sendAndReadBack(ln);
        assertEquals(NLicenseException.class, back.getClass());
        assertArrayEquals(expected, ((NLicenseException) back).details);
        assertEquals("No_free_license_seat", back.message);

        // A first line that does not repeat the message stays; no details write no Details element.
        String[] other = ((NLicenseException) NExceptionConverter.wrapException(
                new LicenseException("No_free_license_seat", new String[] {"Expired\nlast week"}))).details;
        assertArrayEquals(new String[] {"Expired", "last week"}, other);
        NException none = NExceptionConverter.wrapException(new LicenseException("No_free_license_seat", null));
        assertNull(((NLicenseException) none).details);
        assertNull(((NLicenseException) sendAndReadBack(none)).details);

        // Only the native layer's exception class counts as a license error by message.
        assertEquals(NException.class,
                NExceptionConverter.wrapException(new FlException("License_error_expired")).getClass());
    }

    @Test
    void applicationMethodErrorsAreListed() throws Exception {
        TestRunAppMethodException.a first = new TestRunAppMethodException.a();
        first.a = "Method failed";
        first.b = "/app/form1";
        first.c = "button1";
        first.d = "Null value";
        first.e = "Form1";
        first.f = "onClick";
        first.g = "12";
        TestRunAppMethodException.a second = new TestRunAppMethodException.a();
        second.a = "Second";
        second.f = "init";
        TestRunAppMethodException failure =
                new TestRunAppMethodException("Failed_to_parse_command", List.of(first, second));

        NException n = NExceptionConverter.wrapException(failure);
        assertTrue(n.zentariaError);
        assertEquals(2, n.applicationMethodErrors.size());
        NApplicationMethodError error = n.applicationMethodErrors.get(0);
        assertArrayEquals(new String[] {"Method failed", "/app/form1", "button1", "Null value", "Form1", "onClick", "12"},
                new String[] {error.title, error.entityPath, error.node, error.tooltip, error.className,
                        error.method, error.line});

        NException back = sendAndReadBack(n);
        assertEquals(2, back.applicationMethodErrors.size());
        NApplicationMethodError read = back.applicationMethodErrors.get(0);
        assertEquals("Method failed", read.title);
        assertEquals("/app/form1", read.entityPath);
        assertEquals("12", read.line);
        assertEquals("init", back.applicationMethodErrors.get(1).method);
        assertNull(back.applicationMethodErrors.get(1).node);
    }

    @Test
    void causesAndSuppressedAreConvertedOnlyWhileRunningTests() throws Exception {
        IllegalStateException top = new IllegalStateException("top", new FlException("Failed_to_parse_command"));
        top.addSuppressed(new IllegalArgumentException("first"));
        top.addSuppressed(new FlException("Parameter_X_not_given#depth"));

        NException normal = NExceptionConverter.wrapException(top);
        assertNull(normal.cause);
        assertNull(normal.suppressedExceptions);

        System.setProperty("zentaria.runningtest", "true");
        NException n = NExceptionConverter.wrapException(top);
        assertEquals("Failed to parse command.", n.cause.message);
        assertTrue(n.cause.zentariaError);
        assertEquals(2, n.suppressedExceptions.size());
        assertEquals("java.lang.IllegalArgumentException: first", n.suppressedExceptions.get(0).message);
        assertEquals("Parameter depth not given.", n.suppressedExceptions.get(1).message);

        NException back = sendAndReadBack(n);
        assertEquals("java.lang.IllegalStateException: top", back.message);
        assertEquals("Failed to parse command.", back.cause.message);
        assertEquals("errors/1001.html", back.cause.messageUrl);
        assertEquals(2, back.suppressedExceptions.size());
        assertEquals("java.lang.IllegalArgumentException: first", back.suppressedExceptions.get(0).message);
        assertEquals(1, back.suppressedExceptions.get(1).messageList.size());
    }

    @Test
    void nonRecoverableCarriesOnlyItsMessages() throws Exception {
        NExceptionMessage message = new NExceptionMessage("Failed_to_parse_command", null);
        NException n = NException.nonRecoverable(List.of(message));
        assertTrue(n.forceClose && n.zentariaError);
        assertNull(n.message);
        assertEquals(0, n.getStackTrace().length);

        NException back = sendAndReadBack(n);
        assertTrue(back.forceClose && back.zentariaError);
        assertNull(back.message);
        assertEquals(1, back.messageList.size());
        assertEquals("Failed to parse command.", back.messageList.get(0).message);
        assertNull(back.messageList.get(0).parameterPairs);
        assertTrue(back.stackTrace.isEmpty());
    }
}
