// Stand-in for the outside utility library: an error whose message is a text key with
// parameters, "Key#param#param" ("#text" is a literal text without key or parameters).
package com.zentaria.util.exceptions;

import com.zentaria.util.classes.FlStringList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class FlException extends RuntimeException {
    private final String messageNonStripped;
    private final boolean forceClose;
    private final boolean hiddenUnderArrow;

    public FlException(String message) {
        this(message, false, false);
    }

    public FlException(String message, boolean forceClose, boolean hiddenUnderArrow) {
        super(message);
        this.messageNonStripped = message;
        this.forceClose = forceClose;
        this.hiddenUnderArrow = hiddenUnderArrow;
    }

    /** The key of the last message, the one of the innermost FlException: it owns the error number. */
    public String getErrorNumberMessage() {
        FlStringList messages = getMessages();
        return messages.get(messages.size() - 1);
    }

    /** The message as given, with its parameters. */
    public String getMessageNonStripped() {
        return messageNonStripped;
    }

    /** The keys of this exception's message and of each FlException cause after it, without parameters. */
    public FlStringList getMessages() {
        FlStringList keys = new FlStringList();
        for (FlException e : chain()) {
            keys.add(split(e.messageNonStripped)[0]);
        }
        return keys;
    }

    /** Per message of getMessages, one {placeholder, value} row per parameter: "{0}" names the first. */
    public ArrayList<String[][]> getParameterPairs() {
        ArrayList<String[][]> pairs = new ArrayList<>();
        for (FlException e : chain()) {
            String[] parts = split(e.messageNonStripped);
            String[][] rows = new String[parts.length - 1][];
            for (int i = 1; i < parts.length; i++) {
                rows[i - 1] = new String[] {"{" + (i - 1) + "}", parts[i]};
            }
            pairs.add(rows);
        }
        return pairs;
    }

    public boolean isHiddenUnderArrow() {
        return hiddenUnderArrow;
    }

    public boolean isForceClose() {
        return forceClose;
    }

    /** This trace followed by each cause's trace, less the frames it shares with the trace before it. */
    public StackTraceElement[] getFullStackTrace() {
        StackTraceElement[] enclosing = getStackTrace();
        List<StackTraceElement> frames = new ArrayList<>(Arrays.asList(enclosing));
        Set<Throwable> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        seen.add(this);
        for (Throwable cause = getCause(); cause != null && seen.add(cause); cause = cause.getCause()) {
            StackTraceElement[] trace = cause.getStackTrace();
            int m = trace.length - 1;
            int n = enclosing.length - 1;
            while (m >= 0 && n >= 0 && trace[m].equals(enclosing[n])) {
                m--;
                n--;
            }
            frames.addAll(Arrays.asList(trace).subList(0, m + 1));
            enclosing = trace;
        }
        return frames.toArray(new StackTraceElement[0]);
    }

    private List<FlException> chain() {
        List<FlException> chain = new ArrayList<>();
        for (Throwable t = this; t instanceof FlException && !chain.contains(t); t = t.getCause()) {
            chain.add((FlException) t);
        }
        return chain;
    }

    private static String[] split(String message) {
        if (message == null) {
            return new String[] {""};
        }
        if (message.startsWith("#")) {
            return new String[] {message.substring(1)};
        }
        return message.split("#", -1);
    }
}
