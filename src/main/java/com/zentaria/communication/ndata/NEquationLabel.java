/*
 * Widget for an equation label; it adds the equation text, display flags and size to the common
 * widget attributes.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;

import java.util.ArrayList;

public class NEquationLabel extends NWidget {
    public String equation;
    public boolean wysiwyg;
    public boolean latexEncoding;
    /**
     * Width and height are passed on as stored, with 0 when never assigned.
     */
    public int width;
    public int height;
    public boolean isLoggingEnabled;
    public boolean visualizeError;

    public NEquationLabel() {
    }

    public NEquationLabel(String name) {
        super(name);
    }

    @Override
    protected ArrayList<String> getXAMLAttributes() {
        ArrayList<String> args = getCommonXAMLAttributes();
        d.a(args, "Equation", equation);
        d.a(args, "Wysiwyg", wysiwyg);
        d.a(args, "LatexEncoding", latexEncoding);
        d.a(args, "Width", width);
        d.a(args, "Height", height);
        d.a(args, "IsLoggingEnabled", isLoggingEnabled);
        // VisualizeError is written only when true, unlike the other flags, which are passed on
        // for both values.
        if (visualizeError) {
            d.a(args, "VisualizeError", true);
        }
        return args;
    }
}
