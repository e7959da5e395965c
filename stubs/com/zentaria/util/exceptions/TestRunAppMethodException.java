// Stand-in for the outside utility library: a test run error in application methods, with the
// code location of each failing method.
package com.zentaria.util.exceptions;

import java.util.ArrayList;
import java.util.List;

public class TestRunAppMethodException extends FlException {
    private final List<a> codeLocationInfos;

    public TestRunAppMethodException(String message, List<a> codeLocationInfos) {
        super(message);
        this.codeLocationInfos = new ArrayList<>(codeLocationInfos);
    }

    public List<a> getCodeLocationInfos() {
        return codeLocationInfos;
    }

    /** A code location: a title, b entity path, c node, d tooltip, e class name, f method, g line. */
    public static class a {
        public String a;
        public String b;
        public String c;
        public String d;
        public String e;
        public String f;
        public String g;
    }
}
