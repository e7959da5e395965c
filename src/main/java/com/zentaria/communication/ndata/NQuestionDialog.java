/*
 * Describes a question dialog with a type, a localized title and question, default and escape
 * answers, icons, optional custom buttons and an opt-out option. toXAML is final and takes its
 * attributes from the overridable getXAMLAttributes. getCustomResult maps an answer string back to
 * one of the custom button names.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;
import com.zentaria.util.logger.FlLogger;
import com.zentaria.util.methods.FlLocale;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NQuestionDialog extends NDialog
{
    public String title;
    public String question;
    public String questionType;
    public String escapeAnswer;
    public String defaultAnswer;
    public String[] buttonNames;
    public String[] buttonDescriptions;
    public String icon;
    public String dialogIcon;
    public String option;
    public boolean showOptOut = false;
    public boolean optOut = false;
    public String session;
    public String autoAnswerOnReconnect;

    public NQuestionDialog()
    {
    }

    public NQuestionDialog(String questionType, String title,
                           String question, String defaultAnswer,
                           String escapeAnswer, String icon) {
        this.questionType = questionType;
        this.defaultAnswer = defaultAnswer;
        this.escapeAnswer = escapeAnswer;
        this.icon = icon;
        // The title and question pass through FlLocale when the dialog is built, so the fields
        // hold FlLocale's result rather than the arguments; only the title call passes true.
        this.title = FlLocale.getString(title, true);
        this.question = FlLocale.getString(question);
    }

    public NQuestionDialog(String questionType, String title,
                           String question, String defaultAnswer,
                           String escapeAnswer, String icon,
                           String[] buttonNames,
                           String[] buttonDescriptions) {
        this(questionType, title, question, defaultAnswer, escapeAnswer, icon);
        this.buttonNames = buttonNames;
        this.buttonDescriptions = buttonDescriptions;
    }

    @Override
    public final void toXAML(e xamlWriter) {
        xamlWriter.b(this.getClass().getSimpleName(), getXAMLAttributes().toArray(new String[0]));

        // Both arrays must be set for either to be written; one alone is dropped.
        if ( buttonNames != null && buttonDescriptions != null ) {
            xamlWriter.c("ButtonNames", buttonNames);
            xamlWriter.c("ButtonDescriptions", buttonDescriptions);
        }

        xamlWriter.b(this.getClass().getSimpleName());
    }

    // Protected to support overriding
    protected List<String> getXAMLAttributes() {
        // The first seven pairs are always present, even with null values, because Arrays.asList
        // keeps nulls. The ArrayList copy lets the list grow, since Arrays.asList alone is
        // fixed-size.
        List<String> attributes = new ArrayList<>(Arrays.asList(
            "QuestionType", questionType,
            "Title", title,
            "Question", question,
            "DefaultAnswer", defaultAnswer,
            "EscapeAnswer", escapeAnswer,
            "Icon", icon,
            "DialogIcon", dialogIcon
        ));
        // Option is written only together with ShowOptOut, and each opt-out flag appears only when
        // true.
        if ( showOptOut )
        {
            d.a(attributes, "ShowOptOut", d.a(showOptOut));
            d.a(attributes, "Option", option);
        }
        if ( optOut )
        {
            d.a(attributes, "OptOut", d.a(optOut));
        }
        d.a(attributes, "Session", session);
        d.a(attributes, "AutoAnswerOnReconnect", autoAnswerOnReconnect);

        return attributes;
    }

    @Override
    public String getViewContainer() {
        return "question_dialog";
    }

    public String getCustomResult(String result)
    {
        // Yes, No and Cancel, in any letter case, map by position to the first, second and third
        // button names whatever their text. For example, with buttons Save, Discard, Back, a
        // result of "no" returns Discard.
        if ("Yes".equalsIgnoreCase(result)) {
            return buttonNames[0];
        } else if ("No".equalsIgnoreCase(result)) {
            return buttonNames[1];
        } else if ("Cancel".equalsIgnoreCase(result)) {
            return buttonNames[2];
        }
        // Other results are matched case-insensitively against the names and return the stored
        // spelling; with no match, the last button name is logged and returned as the fall-back.
        for (String buttonName : buttonNames) {
            if (buttonName.equalsIgnoreCase(result)) {
                return buttonName;
            }
        }
        FlLogger.d( "Undefined custom dialog response: '"+ result +"'. " +
                    "Using fall-back answer '" + buttonNames[buttonNames.length - 1] + "'." );
        return buttonNames[buttonNames.length - 1];
    }
}
