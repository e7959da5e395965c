// Stand-in for the outside utility library: picks the throwable to report and its message.
package com.zentaria.util.methods;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.concurrent.CompletionException;
import java.util.concurrent.ExecutionException;

public class s {
    /** Unwraps reflection and concurrency wrappers down to the throwable they carry. */
    public static Throwable a(Throwable t) {
        Throwable result = t;
        while ((result instanceof InvocationTargetException || result instanceof UndeclaredThrowableException
                || result instanceof ExecutionException || result instanceof CompletionException)
                && result.getCause() != null) {
            result = result.getCause();
        }
        return result;
    }

    /** The message to show, or null when the throwable has none. */
    public static String b(Throwable t) {
        return t.getLocalizedMessage();
    }
}
