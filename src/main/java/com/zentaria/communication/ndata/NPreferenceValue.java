/*
 * Holds one preference value of type string, string array, boolean or integer and writes it
 * through toXAML. Each typed constructor fills only its own field. The boxed Boolean and Integer
 * stay null until set, so null marks which kinds are absent.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.d;
import com.zentaria.util.f.e;

public class NPreferenceValue extends NData
{
    public String stringValue;
    public String[] stringArrayValue;
    public Boolean boolValue;
    public Integer intValue;

    public NPreferenceValue()
    {
    }

    public NPreferenceValue(String stringValue)
    {
        this.stringValue = stringValue;
    }

    public NPreferenceValue(String[] stringArrayValue)
    {
        this.stringArrayValue = stringArrayValue;
    }

    public NPreferenceValue(boolean value)
    {
        boolValue = value;
    }

    public NPreferenceValue(int value)
    {
        intValue = value;
    }

    @Override
	public void toXAML(e xamlWriter)
    {
        // Fields are tested in a fixed order: string, boolean, integer, then array. Only the first
        // non-null one is written, and with all four null nothing is written at all.
        if (stringValue != null) {
            xamlWriter.a("NPreferenceValue", new String[] { "StringValue", stringValue });
        } else if (boolValue != null) {
            xamlWriter.a("NPreferenceValue", new String[] { "BoolValue", d.a(boolValue.booleanValue()) });
        } else if (intValue != null) {
            xamlWriter.a("NPreferenceValue", new String[] { "IntValue", String.valueOf(intValue) });
        } else if (stringArrayValue != null) {
            xamlWriter.b("NPreferenceValue", new String[0]);
            xamlWriter.c("StringArrayValue", stringArrayValue);
            xamlWriter.b("NPreferenceValue");
        }
    }
}
