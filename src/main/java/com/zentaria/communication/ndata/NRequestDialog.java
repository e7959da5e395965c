/*
 * Describes a dialog asking for a string, with a localized title, question and default text, an
 * icon, and flags for single-row and password entry. toXAML is final and writes only attributes,
 * taken from the overridable getXAMLAttributes, between b(name, attributes) and b(name).
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;
import com.zentaria.util.methods.FlLocale;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NRequestDialog extends NDialog
{
    public String title;
    public String question;
    public String defaultString;
    public boolean oneRow;
    public boolean password;
    public String icon;

    public NRequestDialog()
    {
    }

    public NRequestDialog(String title,
                          String question,
                          String icon,
                          String defaultString,
                          boolean oneRow,
                          boolean password)
    {
        this.title = FlLocale.getString(title, true);
        this.question = FlLocale.getString(question);
        this.icon = icon;
        // The default text passes through FlLocale like the title and question, so the stored
        // defaultString is FlLocale's result, not the argument itself.
        this.defaultString = FlLocale.getString(defaultString);
        this.oneRow = oneRow;
        this.password = password;
    }

    @Override
    public final void toXAML(e xamlWriter) {
        xamlWriter.b(this.getClass().getSimpleName(), getXAMLAttributes().toArray(new String[0]));

        xamlWriter.b(this.getClass().getSimpleName());
    }

    // Protected to support overriding
    protected List<String> getXAMLAttributes() {
        List<String> attributes = new ArrayList<>(Arrays.asList(
            "Title", title,
            "Question", question,
            "DefaultString", defaultString,
            "Icon", icon
        ));
        // Title, Question, DefaultString and Icon are always listed even when null; OneRow and
        // Password are added only when true.
        if ( oneRow )
        {
            d.a(attributes, "OneRow", oneRow);
        }
        if ( password )
        {
            d.a(attributes, "Password", password);
        }

        return attributes;
    }

    @Override
    public String getViewContainer() {
        return "request_dialog";
    }
}
