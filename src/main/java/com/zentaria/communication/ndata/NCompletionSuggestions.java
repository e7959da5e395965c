/*
 * Carries code completion suggestions for a code editor and hands them to the writer as the
 * Suggestions member of an NCompletionSuggestions element.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;

/**
 * Code completion suggestions for a code editor.
 */
public class NCompletionSuggestions extends NData {
    public String[] suggestions;

    public NCompletionSuggestions() {
    }

    @Override
    public void toXAML(e w) {
        w.b("NCompletionSuggestions", new String[0]);
        w.c("Suggestions", suggestions);
        w.b("NCompletionSuggestions");
    }
}
