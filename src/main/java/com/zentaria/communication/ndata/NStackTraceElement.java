/*
 * Copies a StackTraceElement's class name, method name, file name and line number into fields, and
 * writes them as four attributes of one element.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

import java.util.ArrayList;
import java.util.List;

public class NStackTraceElement extends NData {
    public String className, methodName, fileName;
    public int lineNumber;

    public NStackTraceElement() {
    }

    public NStackTraceElement(StackTraceElement element) {
        this.className = element.getClassName();
        this.methodName = element.getMethodName();
        // getFileName may return null, and getLineNumber is negative when the line is unknown (-2
        // for a native method). Both are copied as they are.
        this.fileName = element.getFileName();
        this.lineNumber = element.getLineNumber();
    }

    @Override
    public void toXAML(e writer) {
        List<String> attributes = new ArrayList<>();
        d.a(attributes, "ClassName", this.className);
        d.a(attributes, "MethodName", this.methodName);
        d.a(attributes, "FileName", this.fileName);
        d.a(attributes, "LineNumber", this.lineNumber);
        writer.a("NStackTraceElement", attributes.toArray(new String[attributes.size()]));
    }
}
