/*
 * Holds one error message and its parameter pairs, both localized when built. toXAML writes the
 * message as an attribute with illegal XML removed and the pairs as a member.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.e;
import com.zentaria.util.methods.FlLocale;
import com.zentaria.util.methods.FlStringUtil;

public class NExceptionMessage extends NData {
    public String message;
    public String[][] parameterPairs;

    public NExceptionMessage() {
    }

    public NExceptionMessage(String message, String[][] parameterPairs) {
        this.message = FlLocale.getErrorString(message);
        // The array is copied rather than kept; null rows stay null, and null entries become empty
        // strings before lookup.
        if (parameterPairs != null) {
            this.parameterPairs = new String[parameterPairs.length][];
            for (int i = 0; i < parameterPairs.length; ++i) {
                if (parameterPairs[i] == null) {
                    continue;
                }
                this.parameterPairs[i] = new String[parameterPairs[i].length];
                for (int j = 0; j < parameterPairs[i].length; ++j) {
                    String unmanagedName = parameterPairs[i][j] != null ? parameterPairs[i][j] : "";
                    // Index 0 of each pair always goes through getErrorString, and later entries
                    // do so only when FlLocale has a resource for them. Example: for the pair
                    // {"k", "42"}, k is localized and "42" stays as is unless a resource named
                    // "42" exists.
                    this.parameterPairs[i][j] = j !=0 && !FlLocale.hasResource(unmanagedName) ? unmanagedName : FlLocale.getErrorString(unmanagedName);
                }
            }
        }
    }

    @Override
    public void toXAML(e builder) {
        builder.b("NExceptionMessage", "Message", FlStringUtil.removeIllegalXML(message));
        if (parameterPairs != null) {
            builder.a("ParameterPairs", parameterPairs);
        }
        builder.b("NExceptionMessage");
    }
}
