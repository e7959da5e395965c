/*
 * Turns a Throwable into data for the client: a message, a list of messages, a stack trace and
 * several flags. The constructor branches on whether the throwable is an FlException, which
 * supplies resource messages, parameter pairs, a message URL and close behaviour, or some other
 * type, which yields only a class-name message and an out-of-memory flag. Causes and suppressed
 * exceptions are converted recursively, but only while tests run. toXAML writes the flags as
 * attributes and the lists as members, and subclasses can append members through addXMLmembers.
 */
package com.zentaria.communication.ndata;

import com.zentaria.systemutils.SystemUtil;
import com.zentaria.util.exceptions.FlException;
import com.zentaria.util.exceptions.TestRunAppMethodException;
import com.zentaria.util.f.d;
import com.zentaria.util.f.e;
import com.zentaria.util.methods.FlLocale;
import com.zentaria.util.methods.s;
import com.zentaria.util.methods.x;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class NException extends NData {
    public List<NExceptionMessage> messageList = new ArrayList<>();
    public String message;
    public String messageResource;
    public String messageUrl;
    public List<NStackTraceElement> stackTrace = new ArrayList<>();
    public boolean zentariaError;
    public boolean outOfMemory;
    public boolean hasLogFile;
    public boolean forceClose;
    public boolean hiddenUnderArrow;
    public String serverFlExceptionClass;
    public boolean lowPriorityError;
    public List<NApplicationMethodError> applicationMethodErrors;
    public NException cause;
    public List<NException> suppressedExceptions;

    public NException() {
    }

    public NException(Throwable throwable, boolean hasLogFile) {
        // Everything below reads t, not the throwable that was passed in.
        Throwable t = s.a(throwable);
        this.hasLogFile = hasLogFile;
        if (t instanceof FlException) {
            final FlException flt = (FlException) t;

            // message holds the localized text, while messageResource keeps the unstripped message
            // exactly as given.
            message = FlLocale.getErrorString(flt.getMessageNonStripped());
            messageResource = flt.getMessageNonStripped();

            int messageId = x.a(flt);
            // messageUrl stays null unless x.a accepts the id.
            if (x.a(messageId)) {
                messageUrl = x.b(messageId);
            }

            String[] messages = flt.getMessages().toArray();
            ArrayList<String[][]> params = flt.getParameterPairs();

            hiddenUnderArrow = flt.isHiddenUnderArrow();

            // Messages and parameter pairs are matched by index, so params needs at least as many
            // entries as there are messages.
            for (int i = 0; i < messages.length; i++) {
                messageList.add(new NExceptionMessage(messages[i], params.get(i)));
            }
            zentariaError = true;
            forceClose = flt.isForceClose();
            FlException root = flt;
            // Walks the chain of FlException causes down to the deepest one. The self-cause check
            // stops a loop when getCause returns the same exception, and the walk ends at the
            // first cause that is not an FlException. Example: FlException A caused by FlException
            // B, which is caused by an IOException, gives B's simple name.
            while (root.getCause() instanceof FlException && root.getCause() != root) {
                root = (FlException) root.getCause();
            }
            serverFlExceptionClass = root.getClass().getSimpleName();

        } else {
            // Only the throwable and its direct cause are checked, so an OutOfMemoryError two
            // levels down leaves outOfMemory false.
            outOfMemory = t instanceof OutOfMemoryError ||
                    (t.getCause() instanceof OutOfMemoryError);

            zentariaError = false;

            // A null result from s.b gives only the class name, for example
            // "java.lang.IllegalStateException"; otherwise the name is followed by a colon and
            // that text.
            message = t.getClass().getName() + ((s.b(t) != null) ? ": " + s.b(t) : "");
        }

        {
            // This check runs after either branch above; for other types applicationMethodErrors
            // stays null and toXAML skips that member.
            if (t instanceof TestRunAppMethodException) {
                final TestRunAppMethodException appMethodException = (TestRunAppMethodException) t;
                List<TestRunAppMethodException.a> errors = appMethodException.getCodeLocationInfos();
                List<NApplicationMethodError> resolvedErrors = new ArrayList<>();
                for (TestRunAppMethodException.a ta : errors) {
                    resolvedErrors.add(new NApplicationMethodError(ta));
                }
                applicationMethodErrors = resolvedErrors;
            }
        }

        if (t instanceof FlException) {
            // An FlException supplies its full stack trace, while any other throwable gives its
            // standard one.
            StackTraceElement[] stackTraces = ((FlException) t).getFullStackTrace();
            for (StackTraceElement stackTrace : stackTraces) {
                this.stackTrace.add(new NStackTraceElement(stackTrace));
            }
        } else {
            for (StackTraceElement stackTrace : t.getStackTrace()) {
                this.stackTrace.add(new NStackTraceElement(stackTrace));
            }
        }
        // Outside tests, cause and suppressedExceptions stay null and are not written. Each nested
        // NException gets the same hasLogFile and converts its own cause in turn.
        if (SystemUtil.isRunningTest()) {
            if (t.getCause() != null) {
                cause = new NException(t.getCause(), hasLogFile);
            }
            if (t.getSuppressed().length > 0) {
                suppressedExceptions = new ArrayList<>();
                for (Throwable suppressed : t.getSuppressed()) {
                    suppressedExceptions.add(new NException(suppressed, hasLogFile));
                }
            }
        }
    }

    public String getMessage() {
        return message;
    }

    public boolean isZentariaError() {
        return zentariaError;
    }

    /**
     * Rebuilds standard StackTraceElement objects from the stored fields in the same order; the
     * result is an empty array when no trace was stored, as after nonRecoverable.
     */
    public StackTraceElement[] getStackTrace() {
        final List<StackTraceElement> localStackTrace = new ArrayList<>();
        for (NStackTraceElement stackTrace : stackTrace) {
            localStackTrace.add(new StackTraceElement(stackTrace.className, stackTrace.methodName,
                    stackTrace.fileName, stackTrace.lineNumber));
        }
        StackTraceElement[] resultArray = new StackTraceElement[localStackTrace.size()];
        return localStackTrace.toArray(resultArray);
    }

    @Override
    public void toXAML(e builder) {
        List<String> args = new ArrayList<>();
        d.a(args, "Message", message);
        d.a(args, "MessageResource", messageResource);
        d.a(args, "MessageUrl", messageUrl);
        d.a(args, "ZentariaError", zentariaError);
        d.a(args, "HasLogFile", hasLogFile);
        d.a(args, "OutOfMemory", outOfMemory);
        // ForceClose, HiddenUnderArrow and LowPriorityError are written only when true, while
        // ZentariaError, HasLogFile and OutOfMemory are passed on for both values.
        if (forceClose) {
            d.a(args, "ForceClose", forceClose);
        }
        if (hiddenUnderArrow) {
            d.a(args, "HiddenUnderArrow", hiddenUnderArrow);
        }
        if (lowPriorityError) {
            d.a(args, "LowPriorityError", lowPriorityError);
        }
        d.a(args, "ServerFlExceptionClass", serverFlExceptionClass);
        final String classSimpleName = getClass().getSimpleName();
        builder.b(classSimpleName, args.toArray(new String[args.size()]));
        builder.a("MessageList", messageList);
        builder.a("StackTrace", stackTrace);
        if (applicationMethodErrors != null) {
            builder.a("ApplicationMethodErrors", applicationMethodErrors);
        }
        if (cause != null) {
            builder.a("Cause", cause);
        }
        if (suppressedExceptions != null) {
            builder.a("SuppressedExceptions", suppressedExceptions);
        }
        // Subclass members come after all the standard ones and before the closing call with the
        // class name.
        addXMLmembers(builder);
        builder.b(classSimpleName);
    }

    /**
     * Empty hook that subclasses override to write extra members.
     */
    protected void addXMLmembers(e builder) {
    }

    /**
     * Builds an exception without a Throwable: forceClose and zentariaError are set and the messages
     * copied in, while the stack trace stays empty and message stays null.
     */
    public static NException nonRecoverable(Collection<NExceptionMessage> messages) {
        NException result = new NException();
        result.forceClose = true;
        result.zentariaError = true;
        result.messageList.addAll(messages);
        return result;
    }
}
